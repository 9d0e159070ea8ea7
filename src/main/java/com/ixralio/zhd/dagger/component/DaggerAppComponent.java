/*
 * Builds the app-wide object graph from an AppModule and hands out the two API interfaces. The
 * builder must be given a non-null module before build(). initialize then wraps each module
 * factory in a ScopedProvider and chains them: the HTTP client feeds Retrofit, and Retrofit feeds
 * both API providers. Because every link is scoped, one component creates at most one client, one
 * Retrofit and one instance of each API, and both API getters share that Retrofit.
 */
package com.ixralio.zhd.dagger.component;

import com.ixralio.zhd.app.AppApis;
import com.ixralio.zhd.app.UserCenterApis;
import com.ixralio.zhd.dagger.module.AppModule;
import com.ixralio.zhd.dagger.module.AppModule_ProvideAppApisFactory;
import com.ixralio.zhd.dagger.module.AppModule_ProvideClientFactory;
import com.ixralio.zhd.dagger.module.AppModule_ProvideRetrofitFactory;
import com.ixralio.zhd.dagger.module.AppModule_ProvideUserCenterApisFactory;

import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<AppApis> provideAppApisProvider;

  private Provider<UserCenterApis> provideUserCenterApisProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider is passed into the next factory: the client provider must
   * exist before the Retrofit factory is made, and Retrofit before both API factories. Nothing is
   * built here; each object is created on its first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideClientProvider =
        ScopedProvider.create(AppModule_ProvideClientFactory.create(builder.appModule));
    this.provideRetrofitProvider =
        ScopedProvider.create(
            AppModule_ProvideRetrofitFactory.create(builder.appModule, provideClientProvider));
    this.provideAppApisProvider =
        ScopedProvider.create(
            AppModule_ProvideAppApisFactory.create(builder.appModule, provideRetrofitProvider));
    this.provideUserCenterApisProvider =
        ScopedProvider.create(
            AppModule_ProvideUserCenterApisFactory.create(
                builder.appModule, provideRetrofitProvider));
  }

  @Override
  public AppApis getAppApis() {
    return provideAppApisProvider.get();
  }

  @Override
  public UserCenterApis getUserCenterApis() {
    return provideUserCenterApisProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // appModule(null) already throws, so this only catches a builder whose module was never set.
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }
  }
}
