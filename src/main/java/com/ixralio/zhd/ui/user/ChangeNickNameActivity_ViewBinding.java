/*
 * Connects ChangeNickNameActivity to its layout by looking up the old-name label and the input
 * field by id and casting them. Clicks on login_button are routed to the activity's click method.
 * unbind clears both fields and the click listener and can run only once.
 */
package com.ixralio.zhd.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixralio.zhd.R;
import com.ixralio.zhd.widget.FormatEditText;

public class ChangeNickNameActivity_ViewBinding<T extends ChangeNickNameActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clicked view so that unbind can detach its listener later.
   */
  private View view2131296590;

  public ChangeNickNameActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTvOldNickName = finder.findRequiredViewAsType(source, R.id.tv_oldnickname, "field 'mTvOldNickName'", TextView.class);
    target.mChangeEtNickname = finder.findRequiredViewAsType(source, R.id.change_et_nickname, "field 'mChangeEtNickname'", FormatEditText.class);
    view2131296590 = finder.findRequiredView(source, R.id.login_button, "method 'click'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap sends a single
    // update request.
    view2131296590.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvOldNickName = null;
    target.mChangeEtNickname = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the released activity.
    view2131296590.setOnClickListener(null);
    view2131296590 = null;

    this.target = null;
  }
}
