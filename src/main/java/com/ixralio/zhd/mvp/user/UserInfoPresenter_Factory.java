/*
 * Builds a UserInfoPresenter on each get call. It constructs a new instance, has the stored
 * members injector fill its injected members, and returns it.
 */
package com.ixralio.zhd.mvp.user;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
  private final MembersInjector<UserInfoPresenter> membersInjector;

  public UserInfoPresenter_Factory(MembersInjector<UserInfoPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public UserInfoPresenter get() {
    UserInfoPresenter presenter = new UserInfoPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<UserInfoPresenter> create(
      MembersInjector<UserInfoPresenter> membersInjector) {
    return new UserInfoPresenter_Factory(membersInjector);
  }
}
