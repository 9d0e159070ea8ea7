/*
 * Assigns the fragment's bound view fields from the given source and wires the search button to
 * click(). unbind undoes all of it. The binding holds the target until unbind, which nulls every
 * bound field, detaches the button listener and clears the target, so a second unbind throws.
 */
package com.ixralio.zhd.ui.fragment;

import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixralio.zhd.R;
import com.ixralio.zhd.widget.stickheader.FilterView;

public class AttractFragment_ViewBinding<T extends AttractFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener set below.
   */
  private View btnSearch;

  public AttractFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has a different type, and the
    // description string names the field in that error.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.view_main, "field 'recyclerView'", RecyclerView.class);
    target.rvTags = finder.findRequiredViewAsType(source, R.id.rv_tags, "field 'rvTags'", RecyclerView.class);
    target.appBarLayout = finder.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.realFilterView = finder.findRequiredViewAsType(source, R.id.real_filterView, "field 'realFilterView'", FilterView.class);
    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewPlaceholder = finder.findRequiredView(source, R.id.view_placeholder, "field 'viewPlaceholder'");
    view = finder.findRequiredView(source, R.id.btn_search, "method 'click'");
    btnSearch = view;
    // ButterKnife's debouncing listener ignores repeated clicks in quick succession, so one tap
    // starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so calling it a second time lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.rvTags = null;
    target.appBarLayout = null;
    target.realFilterView = null;
    target.etSearch = null;
    target.refreshLayout = null;
    target.viewPlaceholder = null;

    // Removing the listener drops the button's reference to the fragment before the reference
    // itself is cleared.
    btnSearch.setOnClickListener(null);
    btnSearch = null;

    this.target = null;
  }
}
