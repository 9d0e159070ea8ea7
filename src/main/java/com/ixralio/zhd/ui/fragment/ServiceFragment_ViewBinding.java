/*
 * Looks up four required views in the source when constructed and stores them in the fragment's
 * fields. unbind then sets those fields to null so the fragment no longer holds the views. Each
 * binding can be unbound once; a second call throws.
 */
package com.ixralio.zhd.ui.fragment;

import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixralio.zhd.R;

public class ServiceFragment_ViewBinding<T extends ServiceFragment> implements Unbinder {
  protected T target;

  public ServiceFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks the id, or holds a view of another type
    // there, fails during construction instead of leaving a null field.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.service_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_service, "field 'mTabLayout'", TabLayout.class);
    target.centerText = finder.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target field serves as the bound flag: it is null only after unbind, so unbinding twice
    // is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.mTabLayout = null;
    target.centerText = null;

    this.target = null;
  }
}
