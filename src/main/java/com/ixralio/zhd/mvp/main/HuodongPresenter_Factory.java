/*
 * Supplies HuodongPresenter instances to Dagger. get constructs a new presenter with the
 * no-argument constructor, hands it to the stored MembersInjector to fill its injected members,
 * and returns it.
 */
package com.ixralio.zhd.mvp.main;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class HuodongPresenter_Factory implements Factory<HuodongPresenter> {
  private final MembersInjector<HuodongPresenter> membersInjector;

  public HuodongPresenter_Factory(MembersInjector<HuodongPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public HuodongPresenter get() {
    HuodongPresenter presenter = new HuodongPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<HuodongPresenter> create(MembersInjector<HuodongPresenter> membersInjector) {
    return new HuodongPresenter_Factory(membersInjector);
  }
}
