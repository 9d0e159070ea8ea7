/*
 * Binds WelcomeActivity's mTvVersion to the tv_version TextView, failing if that view is missing;
 * unbind clears the field, then the target, so a second unbind throws IllegalStateException.
 */
package com.ixralio.zhd.ui.start;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixralio.zhd.R;

public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
  protected T target;

  public WelcomeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvVersion = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvVersion = null;

    this.target = null;
  }
}
