/*
 * Binds WebFragment's web_load field to the required WebView with id view_main and nulls it on
 * unbind; a second unbind throws because the target is already cleared.
 */
package com.ixralio.zhd.ui.fragment;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixralio.zhd.R;

public class WebFragment_ViewBinding<T extends WebFragment> implements Unbinder {
  protected T target;

  public WebFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.web_load = finder.findRequiredViewAsType(source, R.id.view_main, "field 'web_load'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.web_load = null;

    this.target = null;
  }
}
