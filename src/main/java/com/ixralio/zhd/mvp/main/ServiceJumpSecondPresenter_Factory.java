/*
 * Supplies ServiceJumpSecondPresenter for Dagger. Each get call constructs a fresh presenter with
 * the no-argument constructor and runs the stored members injector on it, so injected fields are
 * set before the caller sees it. create is the static way to build this factory.
 */
package com.ixralio.zhd.mvp.main;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ServiceJumpSecondPresenter_Factory implements Factory<ServiceJumpSecondPresenter> {
  private final MembersInjector<ServiceJumpSecondPresenter> membersInjector;

  public ServiceJumpSecondPresenter_Factory(
      MembersInjector<ServiceJumpSecondPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public ServiceJumpSecondPresenter get() {
    ServiceJumpSecondPresenter instance = new ServiceJumpSecondPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ServiceJumpSecondPresenter> create(
      MembersInjector<ServiceJumpSecondPresenter> membersInjector) {
    // The returned factory keeps the injector and reuses it for every presenter it builds.
    return new ServiceJumpSecondPresenter_Factory(membersInjector);
  }
}
