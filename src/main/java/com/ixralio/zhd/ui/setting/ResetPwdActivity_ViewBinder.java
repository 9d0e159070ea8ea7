/*
 * Connects ResetPwdActivity to its binding by creating a ResetPwdActivity_ViewBinding, which is
 * returned as the Unbinder.
 */
package com.ixralio.zhd.ui.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ResetPwdActivity_ViewBinder implements ViewBinder<ResetPwdActivity> {
  @Override public Unbinder bind(Finder finder, ResetPwdActivity target, Object source) {
    return new ResetPwdActivity_ViewBinding<>(target, finder, source);
  }
}
