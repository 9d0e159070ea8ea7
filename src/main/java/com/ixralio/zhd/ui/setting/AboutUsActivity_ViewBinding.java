/*
 * Finds the app-name and version TextViews by id in the source and assigns them to
 * AboutUsActivity's fields; unbind sets both back to null and can run only once.
 */
package com.ixralio.zhd.ui.setting;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixralio.zhd.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  public AboutUsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvAppName = finder.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.tvVersion = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind again throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAppName = null;
    target.tvVersion = null;

    this.target = null;
  }
}
