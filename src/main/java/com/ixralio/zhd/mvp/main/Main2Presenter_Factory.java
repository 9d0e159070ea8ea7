/*
 * Supplies Main2Presenter instances to Dagger. Each get call creates a new presenter, runs the
 * stored MembersInjector on it to fill injected members, and returns it.
 */
package com.ixralio.zhd.mvp.main;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class Main2Presenter_Factory implements Factory<Main2Presenter> {
  private final MembersInjector<Main2Presenter> membersInjector;

  public Main2Presenter_Factory(MembersInjector<Main2Presenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public Main2Presenter get() {
    Main2Presenter presenter = new Main2Presenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<Main2Presenter> create(MembersInjector<Main2Presenter> membersInjector) {
    return new Main2Presenter_Factory(membersInjector);
  }
}
