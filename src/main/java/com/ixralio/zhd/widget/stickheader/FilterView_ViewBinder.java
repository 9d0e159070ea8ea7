/*
 * Creates the FilterView_ViewBinding that fills a FilterView's view fields from the given source.
 */
package com.ixralio.zhd.widget.stickheader;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FilterView_ViewBinder implements ViewBinder<FilterView> {
  @Override
  public Unbinder bind(Finder finder, FilterView target, Object source) {
    return new FilterView_ViewBinding<>(target, finder, source);
  }
}
