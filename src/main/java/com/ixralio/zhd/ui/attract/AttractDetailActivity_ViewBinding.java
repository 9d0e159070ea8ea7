/*
 * Fills the twelve view fields of AttractDetailActivity from source and routes taps on the contact
 * row to the activity's click method. findRequiredView and findRequiredViewAsType throw when a
 * view is missing instead of returning null. unbind clears every field and the listener and then
 * nulls target, so a second unbind throws IllegalStateException.
 */
package com.ixralio.zhd.ui.attract;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ms.banner.Banner;
import com.ixralio.zhd.R;

public class AttractDetailActivity_ViewBinding<T extends AttractDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the contact row so that unbind can detach the listener from that exact view.
   */
  private View view2131296694;

  public AttractDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tc_title = finder.findRequiredViewAsType(source, R.id.tc_title, "field 'tc_title'", TextView.class);
    target.tv_money = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_area = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_property = finder.findRequiredViewAsType(source, R.id.tv_property, "field 'tv_property'", TextView.class);
    target.tv_loacal = finder.findRequiredViewAsType(source, R.id.tv_loacal, "field 'tv_loacal'", TextView.class);
    target.tv_housingcontent = finder.findRequiredViewAsType(source, R.id.tv_housingcontent, "field 'tv_housingcontent'", TextView.class);
    target.tv_introduct = finder.findRequiredViewAsType(source, R.id.tv_introduct, "field 'tv_introduct'", TextView.class);
    target.tv_callpeople = finder.findRequiredViewAsType(source, R.id.tv_callpeople, "field 'tv_callpeople'", TextView.class);
    target.banner_toppic = finder.findRequiredViewAsType(source, R.id.banner_toppic, "field 'banner_toppic'", Banner.class);
    // The contact row is both a field and a click target, so it is looked up once as a plain View
    // and then cast to RelativeLayout for the field.
    view = finder.findRequiredView(source, R.id.rl_callbegin, "field 'rl_callbegin' and method 'click'");
    target.rl_callbegin = finder.castView(view, R.id.rl_callbegin, "field 'rl_callbegin'", RelativeLayout.class);
    view2131296694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through so that click can switch on its id.
        target.click(p0);
      }
    });
    target.tv_introduct_title = finder.findRequiredViewAsType(source, R.id.tv_introduct_title, "field 'tv_introduct_title'", TextView.class);
    target.scrollview = finder.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, which would otherwise dereference the cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tc_title = null;
    target.tv_money = null;
    target.tv_area = null;
    target.tv_property = null;
    target.tv_loacal = null;
    target.tv_housingcontent = null;
    target.tv_introduct = null;
    target.tv_callpeople = null;
    target.banner_toppic = null;
    target.rl_callbegin = null;
    target.tv_introduct_title = null;
    target.scrollview = null;

    // Removing the listener drops its reference to target, and this object lets go of the activity
    // once target is nulled below.
    view2131296694.setOnClickListener(null);
    view2131296694 = null;

    this.target = null;
  }
}
