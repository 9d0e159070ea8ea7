/*
 * bind wraps the given activity in a new UserInfoActivity_ViewBinding and returns it as the
 * Unbinder that later releases those views.
 */
package com.ixralio.zhd.ui.user.userinfo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserInfoActivity_ViewBinder implements ViewBinder<UserInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, UserInfoActivity target, Object source) {
    return new UserInfoActivity_ViewBinding<>(target, finder, source);
  }
}
