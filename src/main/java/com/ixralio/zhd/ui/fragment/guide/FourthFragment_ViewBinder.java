/*
 * Binds a FourthFragment's annotated views through ButterKnife by creating a
 * FourthFragment_ViewBinding and returning it as the Unbinder.
 */
package com.ixralio.zhd.ui.fragment.guide;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FourthFragment_ViewBinder implements ViewBinder<FourthFragment> {
  @Override
  public Unbinder bind(Finder finder, FourthFragment target, Object source) {
    return new FourthFragment_ViewBinding<>(target, finder, source);
  }
}
