/*
 * Looks up each of the six views RoadShowDetailActivity uses, by resource id in the given source,
 * and stores them in the activity's fields; unbind sets those fields back to null. The required
 * lookups make a missing id or a wrong view type show up when binding happens, not later when the
 * field is used.
 */
package com.ixralio.zhd.ui.roadshow;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ms.banner.Banner;
import com.ixralio.zhd.R;

public class RoadShowDetailActivity_ViewBinding<T extends RoadShowDetailActivity> implements Unbinder {
  protected T target;

  public RoadShowDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_actytime = finder.findRequiredViewAsType(source, R.id.tv_actytime, "field 'tv_actytime'", TextView.class);
    target.tv_registtime = finder.findRequiredViewAsType(source, R.id.tv_registtime, "field 'tv_registtime'", TextView.class);
    target.tv_actyadress = finder.findRequiredViewAsType(source, R.id.tv_actyadress, "field 'tv_actyadress'", TextView.class);
    target.web_load = finder.findRequiredViewAsType(source, R.id.web_load, "field 'web_load'", WebView.class);
    target.banner_toppic = finder.findRequiredViewAsType(source, R.id.banner_toppic, "field 'banner_toppic'", Banner.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tv_actytime = null;
    target.tv_registtime = null;
    target.tv_actyadress = null;
    target.web_load = null;
    target.banner_toppic = null;

    // Setting target to null releases the activity and marks this binding as cleared.
    this.target = null;
  }
}
