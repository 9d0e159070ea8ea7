/*
 * Binds FourthFragment's mFlNext field to the required FrameLayout fr_next, failing at bind time
 * if it is missing or of another type, and clears it on unbind.
 */
package com.ixralio.zhd.ui.fragment.guide;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixralio.zhd.R;

public class FourthFragment_ViewBinding<T extends FourthFragment> implements Unbinder {
  protected T target;

  public FourthFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mFlNext = finder.findRequiredViewAsType(source, R.id.fr_next, "field 'mFlNext'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFlNext = null;

    this.target = null;
  }
}
