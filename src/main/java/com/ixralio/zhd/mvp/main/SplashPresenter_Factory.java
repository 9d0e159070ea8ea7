/*
 * Creates SplashPresenter objects for Dagger. get calls the no-argument constructor and then the
 * members injector, so any injected members are in place on return. Every call gives a new
 * instance, and create builds the factory from an injector.
 */
package com.ixralio.zhd.mvp.main;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> membersInjector;

  public SplashPresenter_Factory(MembersInjector<SplashPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public SplashPresenter get() {
    SplashPresenter instance = new SplashPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> membersInjector) {
    return new SplashPresenter_Factory(membersInjector);
  }
}
