/*
 * Wires ResetPasswordActivity's views. The constructor assigns the toolbar, title and icon fields
 * plus the two password fields and the reset button. It sends clicks on those last three through
 * debouncing listeners to the activity's onClick. unbind nulls all six fields and removes the
 * three listeners. A second unbind throws because target is already null.
 */
package com.ixralio.zhd.ui.user;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixralio.zhd.R;
import com.ixralio.zhd.widget.FormatEditText;

public class ResetPasswordActivity_ViewBinding<T extends ResetPasswordActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind, which marks the bindings as released.
   */
  protected T target;

  /**
   * The three views with click handlers are kept here so unbind can remove their listeners.
   */
  private View view2131296423;

  private View view2131296418;

  private View view2131296338;

  public ResetPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // These three toolbar views get fields only, with no listeners.
    target.centerText = finder.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The password fields are cast to FormatEditText and also get listeners that forward to
    // onClick.
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword' and method 'onClick'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'", FormatEditText.class);
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_confirm_password, "field 'etConfirmPassword' and method 'onClick'");
    target.etConfirmPassword = finder.castView(view, R.id.et_confirm_password, "field 'etConfirmPassword'", FormatEditText.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_reset_password, "field 'btnResetPassword' and method 'onClick'");
    target.btnResetPassword = finder.castView(view, R.id.btn_reset_password, "field 'btnResetPassword'", Button.class);
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.centerText = null;
    target.ivRight = null;
    target.toolbar = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.btnResetPassword = null;

    // Removing the listeners drops the anonymous classes that reference the activity.
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;

    this.target = null;
  }
}
