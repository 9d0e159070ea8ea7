/*
 * Factory that ButterKnife calls to bind an InformationFragment; it only creates an
 * InformationFragment_ViewBinding for the given target and source.
 */
package com.ixralio.zhd.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InformationFragment_ViewBinder implements ViewBinder<InformationFragment> {
  @Override
  public Unbinder bind(Finder finder, InformationFragment target, Object source) {
    return new InformationFragment_ViewBinding<>(target, finder, source);
  }
}
