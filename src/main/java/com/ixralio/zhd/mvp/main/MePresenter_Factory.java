/*
 * Supplies MePresenter instances to Dagger. get constructs a new presenter, passes it through the
 * stored MembersInjector, and returns it, so every call gives a separate injected instance.
 */
package com.ixralio.zhd.mvp.main;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MePresenter_Factory implements Factory<MePresenter> {
  private final MembersInjector<MePresenter> membersInjector;

  public MePresenter_Factory(MembersInjector<MePresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public MePresenter get() {
    MePresenter presenter = new MePresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<MePresenter> create(MembersInjector<MePresenter> membersInjector) {
    return new MePresenter_Factory(membersInjector);
  }
}
