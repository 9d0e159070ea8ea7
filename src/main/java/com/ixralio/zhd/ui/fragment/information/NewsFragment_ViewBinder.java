/*
 * Creates a NewsFragment_ViewBinding that fills the fragment's annotated view fields, and returns
 * it as the Unbinder.
 */
package com.ixralio.zhd.ui.fragment.information;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsFragment_ViewBinder implements ViewBinder<NewsFragment> {
  @Override
  public Unbinder bind(Finder finder, NewsFragment target, Object source) {
    return new NewsFragment_ViewBinding<>(target, finder, source);
  }
}
