/*
 * Supplies the singleton networking stack: an OkHttp client, a Retrofit on HttpHelper.BASE_APP_URL
 * that uses that client with Gson conversion and RxJava2 call adapters, and the AppApis and
 * UserCenterApis implementations Retrofit generates from it.
 */
package com.ixralio.zhd.dagger.module;

import com.ixralio.zhd.app.App;
import com.ixralio.zhd.app.AppApis;
import com.ixralio.zhd.app.HttpHelper;
import com.ixralio.zhd.app.UserCenterApis;
import com.ixralio.zhd.util.SpUtils;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AppModule {
    private final App application;

    public AppModule(App application) {
        this.application = application;
    }

    @Provides
    @Singleton
    OkHttpClient provideClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request().newBuilder()
                            .header("token", SpUtils.getString(application, "token"))
                            .build();
                    return chain.proceed(request);
                })
                .build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(HttpHelper.BASE_APP_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    AppApis provideAppApis(Retrofit retrofit) {
        return retrofit.create(AppApis.class);
    }

    @Provides
    @Singleton
    UserCenterApis provideUserCenterApis(Retrofit retrofit) {
        return retrofit.create(UserCenterApis.class);
    }
}
