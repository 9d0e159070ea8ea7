/*
 * On construction, finds the required list and refresh views and assigns them to the fragment.
 * unbind sets both fields back to null and marks the binding as cleared.
 */
package com.ixralio.zhd.ui.fragment.find;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixralio.zhd.R;

public class HuodongFragment_ViewBinding<T extends HuodongFragment> implements Unbinder {
  protected T target;

  public HuodongFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.view_main, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
