/*
 * Binds a HuodongFragment's views by passing the finder, the fragment and the view source to a new
 * HuodongFragment_ViewBinding, which it returns as the Unbinder.
 */
package com.ixralio.zhd.ui.fragment.find;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HuodongFragment_ViewBinder implements ViewBinder<HuodongFragment> {
  @Override
  public Unbinder bind(Finder finder, HuodongFragment target, Object source) {
    return new HuodongFragment_ViewBinding<>(target, finder, source);
  }
}
