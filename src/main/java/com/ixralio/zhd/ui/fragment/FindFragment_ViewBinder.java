/*
 * Factory that ButterKnife calls to bind a FindFragment; each bind returns a new
 * FindFragment_ViewBinding.
 */
package com.ixralio.zhd.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindFragment_ViewBinder implements ViewBinder<FindFragment> {
  @Override
  public Unbinder bind(Finder finder, FindFragment target, Object source) {
    return new FindFragment_ViewBinding<>(target, finder, source);
  }
}
