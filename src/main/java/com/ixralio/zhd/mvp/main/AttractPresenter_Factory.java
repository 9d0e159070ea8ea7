/*
 * Supplies AttractPresenter instances to Dagger. get builds one with the no-argument constructor
 * and lets the stored MembersInjector fill its injected members before returning it, so each call
 * yields a new presenter.
 */
package com.ixralio.zhd.mvp.main;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AttractPresenter_Factory implements Factory<AttractPresenter> {
  private final MembersInjector<AttractPresenter> membersInjector;

  public AttractPresenter_Factory(MembersInjector<AttractPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public AttractPresenter get() {
    AttractPresenter presenter = new AttractPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<AttractPresenter> create(MembersInjector<AttractPresenter> membersInjector) {
    return new AttractPresenter_Factory(membersInjector);
  }
}
