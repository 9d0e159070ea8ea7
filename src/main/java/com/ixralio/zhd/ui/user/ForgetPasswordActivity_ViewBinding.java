/*
 * Binds ForgetPasswordActivity's two buttons and two inputs by id. Clicks from both buttons go to
 * the activity's single onClick, which tells them apart by view id. unbind nulls the four fields,
 * detaches both listeners and clears target, so a second call throws.
 */
package com.ixralio.zhd.ui.user;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixralio.zhd.R;
import com.ixralio.zhd.widget.FormatEditText;

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Each button view is kept so that unbind can remove its click listener.
   */
  private View view2131296333;

  private View view2131296335;

  public ForgetPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, and the description names both so
    // that a missing view produces a clear message.
    view = finder.findRequiredView(source, R.id.btn_get_mobile_code, "field 'btnGetMobileCode' and method 'onClick'");
    // castView checks that the found view is a Button before it is stored in the field.
    target.btnGetMobileCode = finder.castView(view, R.id.btn_get_mobile_code, "field 'btnGetMobileCode'", Button.class);
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etMobilePhone = finder.findRequiredViewAsType(source, R.id.et_mobile_phone, "field 'etMobilePhone'", FormatEditText.class);
    target.etCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", FormatEditText.class);
    // The next button follows the same steps: one lookup, a cast into the field, and a debounced
    // listener that calls onClick.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296335 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnGetMobileCode = null;
    target.etMobilePhone = null;
    target.etCode = null;
    target.btnNext = null;

    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;

    this.target = null;
  }
}
