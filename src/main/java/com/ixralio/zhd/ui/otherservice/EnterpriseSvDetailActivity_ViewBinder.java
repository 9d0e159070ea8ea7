/*
 * Lets ButterKnife bind EnterpriseSvDetailActivity by returning an
 * EnterpriseSvDetailActivity_ViewBinding that also acts as its Unbinder.
 */
package com.ixralio.zhd.ui.otherservice;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EnterpriseSvDetailActivity_ViewBinder implements ViewBinder<EnterpriseSvDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, EnterpriseSvDetailActivity target, Object source) {
    return new EnterpriseSvDetailActivity_ViewBinding<>(target, finder, source);
  }
}
