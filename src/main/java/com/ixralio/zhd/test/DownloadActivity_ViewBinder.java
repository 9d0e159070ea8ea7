/*
 * Entry point for binding DownloadActivity: each bind call builds a DownloadActivity_ViewBinding,
 * which does the view lookups and serves as the Unbinder.
 */
package com.ixralio.zhd.test;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DownloadActivity_ViewBinder implements ViewBinder<DownloadActivity> {
  @Override
  public Unbinder bind(Finder finder, DownloadActivity target, Object source) {
    return new DownloadActivity_ViewBinding<>(target, finder, source);
  }
}
