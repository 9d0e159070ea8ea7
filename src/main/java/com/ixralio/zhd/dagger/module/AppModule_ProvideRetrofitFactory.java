/*
 * Dagger factory for Retrofit: each get() first resolves the OkHttpClient through its provider,
 * then passes it to AppModule.provideRetrofit, and throws NullPointerException if the module
 * returns null. Because the client provider is scoped in DaggerAppComponent, repeated calls reuse
 * one client even though this factory caches nothing.
 */
package com.ixralio.zhd.dagger.module;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import javax.inject.Provider;

public final class AppModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<OkHttpClient> clientProvider;

  public AppModule_ProvideRetrofitFactory(AppModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    Retrofit provided = module.provideRetrofit(clientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit> create(AppModule module, Provider<OkHttpClient> clientProvider) {
    return new AppModule_ProvideRetrofitFactory(module, clientProvider);
  }
}
