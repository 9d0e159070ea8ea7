/*
 * Binds a LuyanFragment's views by passing the finder, the fragment and the view source to a new
 * LuyanFragment_ViewBinding, which it returns as the Unbinder.
 */
package com.ixralio.zhd.ui.fragment.find;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LuyanFragment_ViewBinder implements ViewBinder<LuyanFragment> {
  @Override
  public Unbinder bind(Finder finder, LuyanFragment target, Object source) {
    return new LuyanFragment_ViewBinding<>(target, finder, source);
  }
}
