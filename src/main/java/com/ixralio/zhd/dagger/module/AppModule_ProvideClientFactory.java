/*
 * Dagger factory that calls AppModule.provideClient on each get() and turns a null client into a
 * NullPointerException. It has no dependencies, so it is the first link of the chain that
 * DaggerAppComponent sets up.
 */
package com.ixralio.zhd.dagger.module;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;

public final class AppModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  public AppModule_ProvideClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient provided = module.provideClient();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(AppModule module) {
    return new AppModule_ProvideClientFactory(module);
  }
}
