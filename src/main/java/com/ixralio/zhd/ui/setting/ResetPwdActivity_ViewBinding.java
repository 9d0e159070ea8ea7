/*
 * Binds ResetPwdActivity by finding its three EditText fields by id and attaching a click listener
 * to the commit button that calls commit. The button view is kept in a field so unbind can remove
 * that listener as well as setting the text fields to null.
 */
package com.ixralio.zhd.ui.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixralio.zhd.R;

public class ResetPwdActivity_ViewBinding<T extends ResetPwdActivity> implements Unbinder {
  protected T target;

  /**
   * The commit button, held only so unbind can detach its listener.
   */
  private View view2131296328;

  public ResetPwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etOldpwd = finder.findRequiredViewAsType(source, R.id.et_oldpwd, "field 'etOldpwd'", EditText.class);
    target.etNewpwd = finder.findRequiredViewAsType(source, R.id.et_newpwd, "field 'etNewpwd'", EditText.class);
    target.etNewpwdConfirm = finder.findRequiredViewAsType(source, R.id.et_newpwd_confirm, "field 'etNewpwdConfirm'", EditText.class);
    view2131296328 = finder.findRequiredView(source, R.id.btn_commit, "method 'commit'");
    // DebouncingOnClickListener filters out rapid repeated taps before calling commit, so a quick
    // double tap does not submit twice.
    view2131296328.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etOldpwd = null;
    target.etNewpwd = null;
    target.etNewpwdConfirm = null;

    // Removing the listener stops later taps from calling commit on an activity whose fields are
    // already null.
    view2131296328.setOnClickListener(null);
    view2131296328 = null;

    this.target = null;
  }
}
