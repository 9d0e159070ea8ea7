/*
 * Supplies LearnZHDPresenter for injection. Each get call creates a new presenter and injects its
 * members before returning it.
 */
package com.ixralio.zhd.mvp.setting;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class LearnZHDPresenter_Factory
    implements Factory<LearnZHDPresenter> {
  private final MembersInjector<LearnZHDPresenter> membersInjector;

  public LearnZHDPresenter_Factory(MembersInjector<LearnZHDPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public LearnZHDPresenter get() {
    LearnZHDPresenter presenter = new LearnZHDPresenter();
    // Injection has to finish before the presenter is returned.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<LearnZHDPresenter> create(
      MembersInjector<LearnZHDPresenter> membersInjector) {
    return new LearnZHDPresenter_Factory(membersInjector);
  }
}
