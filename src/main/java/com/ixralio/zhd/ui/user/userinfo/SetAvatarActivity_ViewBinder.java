/*
 * bind wraps the given activity in a new SetAvatarActivity_ViewBinding and returns it as the
 * Unbinder that later releases those views.
 */
package com.ixralio.zhd.ui.user.userinfo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetAvatarActivity_ViewBinder implements ViewBinder<SetAvatarActivity> {
  @Override
  public Unbinder bind(Finder finder, SetAvatarActivity target, Object source) {
    return new SetAvatarActivity_ViewBinding<>(target, finder, source);
  }
}
