/*
 * Connects LearnZHDActivity to its binding by creating a LearnZHDActivity_ViewBinding, which is
 * returned as the Unbinder.
 */
package com.ixralio.zhd.ui.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LearnZHDActivity_ViewBinder implements ViewBinder<LearnZHDActivity> {
  @Override public Unbinder bind(Finder finder, LearnZHDActivity target, Object source) {
    return new LearnZHDActivity_ViewBinding<>(target, finder, source);
  }
}
