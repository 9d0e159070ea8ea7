/*
 * Singleton-scoped root component built from AppModule. It exposes AppApis and UserCenterApis to
 * dependent components such as ActivityComponent.
 */
package com.ixralio.zhd.dagger.component;

import com.ixralio.zhd.app.AppApis;
import com.ixralio.zhd.app.UserCenterApis;
import com.ixralio.zhd.dagger.module.AppModule;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    AppApis getAppApis();

    UserCenterApis getUserCenterApis();

}
