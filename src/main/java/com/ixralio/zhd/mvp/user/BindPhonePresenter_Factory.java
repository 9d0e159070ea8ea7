/*
 * Builds a BindPhonePresenter on each get call. It constructs a new instance, has the stored
 * members injector fill its injected members, and returns it.
 */
package com.ixralio.zhd.mvp.user;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BindPhonePresenter_Factory implements Factory<BindPhonePresenter> {
  private final MembersInjector<BindPhonePresenter> membersInjector;

  public BindPhonePresenter_Factory(MembersInjector<BindPhonePresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public BindPhonePresenter get() {
    BindPhonePresenter presenter = new BindPhonePresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<BindPhonePresenter> create(
      MembersInjector<BindPhonePresenter> membersInjector) {
    return new BindPhonePresenter_Factory(membersInjector);
  }
}
