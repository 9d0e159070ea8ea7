/*
 * Builds a ChangeNickNamePresenter on each get call. It calls the no-argument constructor, lets
 * the stored members injector fill the injected members, and returns the new instance, which is
 * never reused.
 */
package com.ixralio.zhd.mvp.user;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ChangeNickNamePresenter_Factory implements Factory<ChangeNickNamePresenter> {
  private final MembersInjector<ChangeNickNamePresenter> membersInjector;

  public ChangeNickNamePresenter_Factory(
      MembersInjector<ChangeNickNamePresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public ChangeNickNamePresenter get() {
    ChangeNickNamePresenter presenter = new ChangeNickNamePresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ChangeNickNamePresenter> create(
      MembersInjector<ChangeNickNamePresenter> membersInjector) {
    return new ChangeNickNamePresenter_Factory(membersInjector);
  }
}
