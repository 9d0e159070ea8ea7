/*
 * Connects RoadShowDetailActivity to its binding by creating a RoadShowDetailActivity_ViewBinding,
 * which performs the view lookups and is returned as the Unbinder.
 */
package com.ixralio.zhd.ui.roadshow;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RoadShowDetailActivity_ViewBinder implements ViewBinder<RoadShowDetailActivity> {
  @Override public Unbinder bind(Finder finder, RoadShowDetailActivity target, Object source) {
    return new RoadShowDetailActivity_ViewBinding<>(target, finder, source);
  }
}
