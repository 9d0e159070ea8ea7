/*
 * Dagger factory for UserCenterApis, built the same way as AppApis: get() resolves Retrofit
 * through its provider, calls AppModule.provideUserCenterApis and turns a null result into a
 * NullPointerException. DaggerAppComponent gives it the same scoped Retrofit provider as the
 * AppApis factory, so both interfaces share one client and its token header.
 */
package com.ixralio.zhd.dagger.module;

import com.ixralio.zhd.app.UserCenterApis;

import dagger.internal.Factory;
import retrofit2.Retrofit;

import javax.inject.Provider;

public final class AppModule_ProvideUserCenterApisFactory implements Factory<UserCenterApis> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideUserCenterApisFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserCenterApis get() {
    UserCenterApis provided = module.provideUserCenterApis(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserCenterApis> create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideUserCenterApisFactory(module, retrofitProvider);
  }
}
