/*
 * Binds UserInfoActivity's views and clicks. Six fields are looked up by id and cast, and four
 * views get a debouncing listener that forwards to click. tv_exit_login is both a field and a
 * click target, while ll_icon, ll_user_name and ll_phone are bound only for clicks. unbind nulls
 * the six fields, detaches the four listeners in the order they were set, and may run only once.
 */
package com.ixralio.zhd.ui.user.userinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixralio.zhd.R;
import com.ixralio.zhd.widget.CircleImageView;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields keep the clicked views, including the three with no field on the activity,
   * so unbind can still reach them to remove their listeners.
   */
  private View view2131296559;

  private View view2131296566;

  private View view2131296578;

  private View view2131296887;

  public UserInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTvNickname = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvMobile = finder.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvRegisttime = finder.findRequiredViewAsType(source, R.id.tv_registtime, "field 'mTvRegisttime'", TextView.class);
    target.mTvAuthStatus = finder.findRequiredViewAsType(source, R.id.tv_authStatus, "field 'mTvAuthStatus'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_exit_login, "field 'tvExitLogin' and method 'click'");
    target.tvExitLogin = finder.castView(view, R.id.tv_exit_login, "field 'tvExitLogin'", TextView.class);
    view2131296887 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one's
    // re-enable has run, so a double tap does not open two screens or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivIcon'", CircleImageView.class);
    // The message names only the method because no activity field holds this row; if the layout
    // lacks the id, binding fails here.
    view = finder.findRequiredView(source, R.id.ll_icon, "method 'click'");
    view2131296559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_user_name, "method 'click'");
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_phone, "method 'click'");
    view2131296566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvNickname = null;
    target.mTvMobile = null;
    target.mTvRegisttime = null;
    target.mTvAuthStatus = null;
    target.tvExitLogin = null;
    target.ivIcon = null;

    view2131296887.setOnClickListener(null);
    view2131296887 = null;
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
    view2131296566.setOnClickListener(null);
    view2131296566 = null;

    this.target = null;
  }
}
