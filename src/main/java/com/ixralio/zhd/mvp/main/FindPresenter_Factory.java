/*
 * Supplies FindPresenter instances to Dagger. Each get call constructs a new presenter, passes it
 * to the stored MembersInjector to fill injected members, and only then returns it.
 */
package com.ixralio.zhd.mvp.main;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class FindPresenter_Factory implements Factory<FindPresenter> {
  private final MembersInjector<FindPresenter> membersInjector;

  public FindPresenter_Factory(MembersInjector<FindPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public FindPresenter get() {
    FindPresenter presenter = new FindPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<FindPresenter> create(MembersInjector<FindPresenter> membersInjector) {
    return new FindPresenter_Factory(membersInjector);
  }
}
