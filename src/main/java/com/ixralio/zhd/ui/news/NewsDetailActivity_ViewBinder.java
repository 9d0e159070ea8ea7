/*
 * Lets ButterKnife bind NewsDetailActivity by returning a NewsDetailActivity_ViewBinding, which
 * doubles as the Unbinder.
 */
package com.ixralio.zhd.ui.news;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsDetailActivity_ViewBinder implements ViewBinder<NewsDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, NewsDetailActivity target, Object source) {
    return new NewsDetailActivity_ViewBinding<>(target, finder, source);
  }
}
