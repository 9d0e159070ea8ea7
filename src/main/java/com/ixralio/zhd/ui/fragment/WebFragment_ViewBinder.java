/*
 * Creates and returns a WebFragment_ViewBinding for the given fragment, finder and view source.
 * The returned object is what later unbinds those views.
 */
package com.ixralio.zhd.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebFragment_ViewBinder implements ViewBinder<WebFragment> {
  @Override
  public Unbinder bind(Finder finder, WebFragment target, Object source) {
    return new WebFragment_ViewBinding<>(target, finder, source);
  }
}
