/*
 * Wires RegisterActivity's views. The constructor finds the phone, code and password fields and
 * the four clickable views, assigns the activity's fields, and sends each click through a
 * debouncing listener to the activity's onClick. unbind nulls every assigned field and removes
 * each listener. It can run once; after that, target is null and a second call throws.
 */
package com.ixralio.zhd.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixralio.zhd.R;
import com.ixralio.zhd.widget.FormatEditText;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Held so unbind can reach the activity's fields. It becomes null after unbind.
   */
  protected T target;

  /**
   * Every view with a click handler is also stored here so unbind can remove its listener. There
   * are four: the code button, go-to-login text, register button and show-password icon.
   */
  private View view2131296678;

  private View view2131296682;

  private View view2131296679;

  private View view2131296683;

  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.registerEtPhone = finder.findRequiredViewAsType(source, R.id.register_et_phone, "field 'registerEtPhone'", FormatEditText.class);
    target.registerVerifycode = finder.findRequiredViewAsType(source, R.id.register_verifycode, "field 'registerVerifycode'", FormatEditText.class);
    // A view with both a field and a handler is found once, cast to its field type, and stored for
    // unbind.
    view = finder.findRequiredView(source, R.id.register_btn_getcode, "field 'registerBtnGetcode' and method 'onClick'");
    target.registerBtnGetcode = finder.castView(view, R.id.register_btn_getcode, "field 'registerBtnGetcode'", Button.class);
    view2131296678 = view;
    // Each of the four listeners calls the same onClick. The activity branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The password field has no handler, so it is only looked up and assigned.
    target.registerEtPwd = finder.findRequiredViewAsType(source, R.id.register_et_pwd, "field 'registerEtPwd'", EditText.class);
    view = finder.findRequiredView(source, R.id.register_go_login, "field 'registerGoLogin' and method 'onClick'");
    target.registerGoLogin = finder.castView(view, R.id.register_go_login, "field 'registerGoLogin'", TextView.class);
    view2131296682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_button, "field 'registerButton' and method 'onClick'");
    target.registerButton = finder.castView(view, R.id.register_button, "field 'registerButton'", Button.class);
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_iv_show_password, "field 'ivShowPassword' and method 'onClick'");
    target.ivShowPassword = finder.castView(view, R.id.register_iv_show_password, "field 'ivShowPassword'", ImageView.class);
    view2131296683 = view;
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
    // Guards against a second unbind; this runs before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.registerEtPhone = null;
    target.registerVerifycode = null;
    target.registerBtnGetcode = null;
    target.registerEtPwd = null;
    target.registerGoLogin = null;
    target.registerButton = null;
    target.ivShowPassword = null;

    // Removing the listeners releases their references to the activity.
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;

    this.target = null;
  }
}
