/*
 * Finds each required view of EnterpriseSvDetailActivity by id in source and assigns it to the
 * matching activity field, checking its type. Taps on the call row are routed to click through a
 * debouncing listener, which collapses rapid repeated taps. A missing or mistyped view makes the
 * finder throw during construction. unbind clears every field, detaches the listener and drops the
 * target, so calling it twice throws.
 */
package com.ixralio.zhd.ui.otherservice;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ms.banner.Banner;
import com.ixralio.zhd.R;

public class EnterpriseSvDetailActivity_ViewBinding<T extends EnterpriseSvDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the call row's click listener.
   */
  private View view2131296694;

  public EnterpriseSvDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_location = finder.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_Introduction = finder.findRequiredViewAsType(source, R.id.tv_Introduction, "field 'tv_Introduction'", TextView.class);
    target.tv_guaran = finder.findRequiredViewAsType(source, R.id.tv_guaran, "field 'tv_guaran'", TextView.class);
    target.tv_callpeople = finder.findRequiredViewAsType(source, R.id.tv_callpeople, "field 'tv_callpeople'", TextView.class);
    target.banner_toppic = finder.findRequiredViewAsType(source, R.id.banner_toppic, "field 'banner_toppic'", Banner.class);
    target.scrollview = finder.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    // The call row has no field; it is looked up only to attach the click handler, which receives
    // the tapped view.
    view = finder.findRequiredView(source, R.id.rl_callbegin, "method 'click'");
    view2131296694 = view;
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
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tv_location = null;
    target.tv_Introduction = null;
    target.tv_guaran = null;
    target.tv_callpeople = null;
    target.banner_toppic = null;
    target.scrollview = null;

    view2131296694.setOnClickListener(null);
    view2131296694 = null;

    this.target = null;
  }
}
