/*
 * Wires LoginActivity's views. The constructor finds both text fields and the three clickable
 * views in the source, assigns fields on the activity, and routes every click through a debouncing
 * listener to the activity's onClick. unbind reverses this by clearing the activity's fields and
 * the listeners. It works once: a second call throws.
 */
package com.ixralio.zhd.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixralio.zhd.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields. It is set to null at the end of unbind, which
   * is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are held here because the forget and register views have no activity
   * field, and unbind still has to remove their listeners.
   */
  private View view2131296590;

  private View view2131296593;

  private View view2131296594;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mEtPhone = finder.findRequiredViewAsType(source, R.id.login_et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPwd = finder.findRequiredViewAsType(source, R.id.login_et_pwd, "field 'mEtPwd'", EditText.class);
    // The login button needs both a field and a listener. It is found once, cast to Button, and
    // the same view is stored for unbind.
    view = finder.findRequiredView(source, R.id.login_button, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = finder.castView(view, R.id.login_button, "field 'mBtnLogin'", Button.class);
    view2131296590 = view;
    // All three listeners call the same onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_tv_forget, "method 'onClick'");
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_tv_register, "method 'onClick'");
    view2131296594 = view;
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
    // A second call finds target null and throws before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtPhone = null;
    target.mEtPwd = null;
    target.mBtnLogin = null;

    // Clearing the listeners drops the anonymous classes that point back to the activity.
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;

    this.target = null;
  }
}
