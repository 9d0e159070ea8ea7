/*
 * Supplies InformationPresenter instances to Dagger. Each get call makes a new presenter, lets the
 * MembersInjector passed at construction fill its injected members, and returns it, so no instance
 * is shared between calls.
 */
package com.ixralio.zhd.mvp.main;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class InformationPresenter_Factory implements Factory<InformationPresenter> {
  private final MembersInjector<InformationPresenter> membersInjector;

  public InformationPresenter_Factory(MembersInjector<InformationPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public InformationPresenter get() {
    InformationPresenter presenter = new InformationPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<InformationPresenter> create(MembersInjector<InformationPresenter> membersInjector) {
    return new InformationPresenter_Factory(membersInjector);
  }
}
