/*
 * Builds a ResetPasswordActivity_ViewBinding for the given target and view source. The returned
 * Unbinder releases the bindings later.
 */
package com.ixralio.zhd.ui.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ResetPasswordActivity_ViewBinder implements ViewBinder<ResetPasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, ResetPasswordActivity target, Object source) {
    return new ResetPasswordActivity_ViewBinding<>(target, finder, source);
  }
}
