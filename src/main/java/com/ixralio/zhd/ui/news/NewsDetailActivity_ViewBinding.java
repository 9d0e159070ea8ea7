/*
 * Finds each required view of NewsDetailActivity by id in source, casts it and stores it in the
 * activity's package-visible fields. It also routes clicks on the share icon to onViewClicked. A
 * missing view, or one of the wrong type, makes the finder throw during construction. unbind nulls
 * every field, detaches the click listener and drops the target, so a second unbind throws.
 */
package com.ixralio.zhd.ui.news;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixralio.zhd.R;

public class NewsDetailActivity_ViewBinding<T extends NewsDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the share icon.
   */
  private View view2131296523;

  public NewsDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.centerText = finder.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    // Looked up untyped first because the same view is both a field and a click target, and it is
    // cast on the next step.
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131296523 = view;
    // ButterKnife's debouncing listener collapses rapid repeated taps into one call of
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewMain = finder.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", ScrollView.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_author = finder.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    target.web_load = finder.findRequiredViewAsType(source, R.id.web_load, "field 'web_load'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.centerText = null;
    target.ivRight = null;
    target.toolbar = null;
    target.viewMain = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_author = null;
    target.web_load = null;

    view2131296523.setOnClickListener(null);
    view2131296523 = null;

    this.target = null;
  }
}
