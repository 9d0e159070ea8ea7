/*
 * Dagger factory that creates a new AttractDetailPresenter on every get() and then runs the
 * members injector on it. Field injection therefore happens after the constructor and before the
 * presenter is returned, and each call yields a separate presenter.
 */
package com.ixralio.zhd.mvp.attract;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AttractDetailPresenter_Factory implements Factory<AttractDetailPresenter> {
  private final MembersInjector<AttractDetailPresenter> membersInjector;

  public AttractDetailPresenter_Factory(MembersInjector<AttractDetailPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public AttractDetailPresenter get() {
    AttractDetailPresenter presenter = new AttractDetailPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<AttractDetailPresenter> create(
      MembersInjector<AttractDetailPresenter> membersInjector) {
    return new AttractDetailPresenter_Factory(membersInjector);
  }
}
