/*
 * Builds a TalentListPresenter on each get call. It runs the no-argument constructor, lets the
 * stored members injector fill the injected members, and returns the result, so every call yields
 * a new instance.
 */
package com.ixralio.zhd.mvp.talent;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class TalentListPresenter_Factory implements Factory<TalentListPresenter> {
  private final MembersInjector<TalentListPresenter> membersInjector;

  public TalentListPresenter_Factory(MembersInjector<TalentListPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public TalentListPresenter get() {
    TalentListPresenter presenter = new TalentListPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<TalentListPresenter> create(
      MembersInjector<TalentListPresenter> membersInjector) {
    return new TalentListPresenter_Factory(membersInjector);
  }
}
