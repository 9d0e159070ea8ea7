/*
 * Builds a SetAvatarPresenter on each get call. It constructs a new instance, has the stored
 * members injector fill its injected members, and returns it.
 */
package com.ixralio.zhd.mvp.user;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SetAvatarPresenter_Factory implements Factory<SetAvatarPresenter> {
  private final MembersInjector<SetAvatarPresenter> membersInjector;

  public SetAvatarPresenter_Factory(MembersInjector<SetAvatarPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public SetAvatarPresenter get() {
    SetAvatarPresenter presenter = new SetAvatarPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<SetAvatarPresenter> create(
      MembersInjector<SetAvatarPresenter> membersInjector) {
    return new SetAvatarPresenter_Factory(membersInjector);
  }
}
