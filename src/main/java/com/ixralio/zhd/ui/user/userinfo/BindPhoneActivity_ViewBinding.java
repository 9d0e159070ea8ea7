/*
 * Wires BindPhoneActivity's annotated fields and click handler. The constructor looks up each
 * required view in the source and casts it to the field's type. It also gives the two buttons a
 * debouncing listener that forwards to onClick. unbind reverses this by nulling the fields and
 * detaching both listeners, and it may run only once.
 */
package com.ixralio.zhd.ui.user.userinfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixralio.zhd.R;
import com.ixralio.zhd.widget.FormatEditText;

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these two fields keeps one clicked view, so unbind can remove its listener after the
   * activity's fields are cleared.
   */
  private View view2131296344;

  private View view2131296333;

  public BindPhoneActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mEtVerificationCode = finder.findRequiredViewAsType(source, R.id.et_verificationCode, "field 'mEtVerificationCode'", EditText.class);
    View view;
    // findRequiredView fails, naming the quoted field and method, if the layout lacks this id, so
    // the layout and the annotations must stay in step.
    view = finder.findRequiredView(source, R.id.btn_toNext, "field 'mBtnToNext' and method 'onClick'");
    target.mBtnToNext = finder.castView(view, R.id.btn_toNext, "field 'mBtnToNext'", Button.class);
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNewEtPhone = finder.findRequiredViewAsType(source, R.id.new_et_phone, "field 'mNewEtPhone'", FormatEditText.class);
    view = finder.findRequiredView(source, R.id.btn_get_mobile_code, "field 'btnGetMobileCode' and method 'onClick'");
    target.btnGetMobileCode = finder.castView(view, R.id.btn_get_mobile_code, "field 'btnGetMobileCode'", Button.class);
    view2131296333 = view;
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
    // A second call throws because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtVerificationCode = null;
    target.mBtnToNext = null;
    target.mNewEtPhone = null;
    target.btnGetMobileCode = null;

    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;

    this.target = null;
  }
}
