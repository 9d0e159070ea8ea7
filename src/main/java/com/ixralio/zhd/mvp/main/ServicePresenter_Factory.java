/*
 * Dagger factory for ServicePresenter. get builds an instance with the no-argument constructor,
 * lets the members injector populate it, and returns it, so every call produces a separate
 * presenter. create turns an injector into a factory.
 */
package com.ixralio.zhd.mvp.main;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ServicePresenter_Factory implements Factory<ServicePresenter> {
  private final MembersInjector<ServicePresenter> membersInjector;

  public ServicePresenter_Factory(MembersInjector<ServicePresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public ServicePresenter get() {
    ServicePresenter instance = new ServicePresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ServicePresenter> create(
      MembersInjector<ServicePresenter> membersInjector) {
    return new ServicePresenter_Factory(membersInjector);
  }
}
