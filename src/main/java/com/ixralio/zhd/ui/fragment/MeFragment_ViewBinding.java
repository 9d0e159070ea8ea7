/*
 * Wires MeFragment to its layout: three display fields are assigned from required lookups, and
 * seven clickable views each get a debouncing listener that forwards the view to target.click.
 * Each clicked view is also kept in a private field so unbind can detach its listener; unbind
 * clears the fragment fields, removes every listener, nulls the kept views and finally the target.
 */
package com.ixralio.zhd.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixralio.zhd.R;

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only to remove the listener later; each of these seven fields follows the same pattern.
   */
  private View viewMeLlUser;

  private View viewMeTvUserInfo;

  private View viewMeTvResetPwd;

  private View viewMeTvLearnZhd;

  private View viewMeTvAboutUs;

  private View viewMeTvContactUs;

  private View viewMeTvAboutIsland;

  /**
   * target is final because the anonymous listeners capture it; they call the fragment directly
   * rather than through this.target.
   */
  public MeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mIvIcon = finder.findRequiredViewAsType(source, R.id.me_iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvNickname = finder.findRequiredViewAsType(source, R.id.me_tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvMobile = finder.findRequiredViewAsType(source, R.id.me_tv_mobile, "field 'mTvMobile'", TextView.class);
    // The quoted text names the method in the error thrown if this required view is missing.
    view = finder.findRequiredView(source, R.id.me_ll_user, "method 'click'");
    viewMeLlUser = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread has
    // handled the first, so a fast double tap does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The shared local view is reused for each lookup; the assignment into its own field is what
    // unbind depends on.
    view = finder.findRequiredView(source, R.id.me_tv_user_info, "method 'click'");
    viewMeTvUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_tv_reset_pwd, "method 'click'");
    viewMeTvResetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_tv_learn_zhd, "method 'click'");
    viewMeTvLearnZhd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_tv_about_us, "method 'click'");
    viewMeTvAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_tv_contact_us, "method 'click'");
    viewMeTvContactUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_tv_about_island, "method 'click'");
    viewMeTvAboutIsland = view;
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
    // Throws if unbind runs twice, since the target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvIcon = null;
    target.mTvNickname = null;
    target.mTvMobile = null;

    // Removing listeners stops the captured target from being called after unbinding; the views
    // themselves are then released.
    viewMeLlUser.setOnClickListener(null);
    viewMeLlUser = null;
    viewMeTvUserInfo.setOnClickListener(null);
    viewMeTvUserInfo = null;
    viewMeTvResetPwd.setOnClickListener(null);
    viewMeTvResetPwd = null;
    viewMeTvLearnZhd.setOnClickListener(null);
    viewMeTvLearnZhd = null;
    viewMeTvAboutUs.setOnClickListener(null);
    viewMeTvAboutUs = null;
    viewMeTvContactUs.setOnClickListener(null);
    viewMeTvContactUs = null;
    viewMeTvAboutIsland.setOnClickListener(null);
    viewMeTvAboutIsland = null;

    this.target = null;
  }
}
