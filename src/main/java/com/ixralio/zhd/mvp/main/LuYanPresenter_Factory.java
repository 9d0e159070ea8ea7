/*
 * Supplies LuYanPresenter instances to Dagger. get builds a new presenter, lets the stored
 * MembersInjector fill its injected members, and returns it, so every call gives a separate
 * instance.
 */
package com.ixralio.zhd.mvp.main;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class LuYanPresenter_Factory implements Factory<LuYanPresenter> {
  private final MembersInjector<LuYanPresenter> membersInjector;

  public LuYanPresenter_Factory(MembersInjector<LuYanPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public LuYanPresenter get() {
    LuYanPresenter presenter = new LuYanPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<LuYanPresenter> create(MembersInjector<LuYanPresenter> membersInjector) {
    return new LuYanPresenter_Factory(membersInjector);
  }
}
