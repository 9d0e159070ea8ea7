/*
 * Connects DownloadActivity's four TextView fields and its download button to views found in
 * source, and undoes this in unbind. The constructor must run before the activity touches those
 * fields. unbind can run only once: it nulls target, so a second call throws.
 */
package com.ixralio.zhd.test;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixralio.zhd.R;

public class DownloadActivity_ViewBinding<T extends DownloadActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind removes the click listener from the same button it was set on.
   */
  private View view2131296329;

  public DownloadActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTvMsg = finder.findRequiredViewAsType(source, R.id.tvmes, "field 'mTvMsg'", TextView.class);
    target.mTvProgress = finder.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mTvDownloadsize = finder.findRequiredViewAsType(source, R.id.tv_downloadsize, "field 'mTvDownloadsize'", TextView.class);
    target.mTvspeed = finder.findRequiredViewAsType(source, R.id.tv_speed, "field 'mTvspeed'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_download, "method 'download'");
    view2131296329 = view;
    // DebouncingOnClickListener forwards taps to download() and filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.download();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvMsg = null;
    target.mTvProgress = null;
    target.mTvDownloadsize = null;
    target.mTvspeed = null;

    view2131296329.setOnClickListener(null);
    view2131296329 = null;

    this.target = null;
  }
}
