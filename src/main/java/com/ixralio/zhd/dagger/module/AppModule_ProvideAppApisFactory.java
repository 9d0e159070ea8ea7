/*
 * Dagger factory that builds AppApis on each get() by resolving Retrofit through its provider and
 * calling AppModule.provideAppApis. A null result becomes a NullPointerException, so a bad binding
 * fails where it is injected. The factory caches nothing; DaggerAppComponent wraps it in a
 * ScopedProvider.
 */
package com.ixralio.zhd.dagger.module;

import com.ixralio.zhd.app.AppApis;

import dagger.internal.Factory;
import retrofit2.Retrofit;

import javax.inject.Provider;

public final class AppModule_ProvideAppApisFactory implements Factory<AppApis> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideAppApisFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppApis get() {
    AppApis provided = module.provideAppApis(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AppApis> create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideAppApisFactory(module, retrofitProvider);
  }
}
