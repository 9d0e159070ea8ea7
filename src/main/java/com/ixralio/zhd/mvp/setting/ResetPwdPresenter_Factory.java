/*
 * Supplies ResetPwdPresenter for injection. Each get call builds a new presenter and injects its
 * members before returning it.
 */
package com.ixralio.zhd.mvp.setting;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ResetPwdPresenter_Factory implements Factory<ResetPwdPresenter> {
  private final MembersInjector<ResetPwdPresenter> membersInjector;

  public ResetPwdPresenter_Factory(MembersInjector<ResetPwdPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public ResetPwdPresenter get() {
    ResetPwdPresenter presenter = new ResetPwdPresenter();
    // Injection is completed before the instance is returned.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ResetPwdPresenter> create(
      MembersInjector<ResetPwdPresenter> membersInjector) {
    return new ResetPwdPresenter_Factory(membersInjector);
  }
}
