/*
 * Binds a ServiceFragment's views by passing the finder, the fragment and the view source to a new
 * ServiceFragment_ViewBinding, which it returns as the Unbinder.
 */
package com.ixralio.zhd.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceFragment_ViewBinder implements ViewBinder<ServiceFragment> {
  @Override
  public Unbinder bind(Finder finder, ServiceFragment target, Object source) {
    return new ServiceFragment_ViewBinding<>(target, finder, source);
  }
}
