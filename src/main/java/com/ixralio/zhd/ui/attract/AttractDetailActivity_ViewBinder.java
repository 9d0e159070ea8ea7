/*
 * Entry point for binding AttractDetailActivity; each call returns a new
 * AttractDetailActivity_ViewBinding, which holds the bindings and releases them on unbind.
 */
package com.ixralio.zhd.ui.attract;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AttractDetailActivity_ViewBinder implements ViewBinder<AttractDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, AttractDetailActivity target, Object source) {
    return new AttractDetailActivity_ViewBinding<>(target, finder, source);
  }
}
