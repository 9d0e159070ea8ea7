/*
 * Supplies HomePresenter instances to Dagger. Every get call creates a new presenter and runs the
 * stored MembersInjector on it before returning it, so callers never receive an uninjected
 * instance.
 */
package com.ixralio.zhd.mvp.main;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> membersInjector;

  public HomePresenter_Factory(MembersInjector<HomePresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public HomePresenter get() {
    HomePresenter presenter = new HomePresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<HomePresenter> create(MembersInjector<HomePresenter> membersInjector) {
    return new HomePresenter_Factory(membersInjector);
  }
}
