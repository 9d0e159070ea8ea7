/*
 * Factory that ButterKnife calls to bind an AttractFragment; each bind returns a new
 * AttractFragment_ViewBinding, which performs the lookups.
 */
package com.ixralio.zhd.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AttractFragment_ViewBinder implements ViewBinder<AttractFragment> {
  @Override
  public Unbinder bind(Finder finder, AttractFragment target, Object source) {
    return new AttractFragment_ViewBinding<>(target, finder, source);
  }
}
