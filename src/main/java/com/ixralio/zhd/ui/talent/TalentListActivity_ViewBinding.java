/*
 * Looks up TalentListActivity's recyclerView and refreshLayout by id, casts them to their field
 * types and stores them, then clears them on unbind. findRequiredViewAsType throws, with the
 * quoted field description, when a view is missing.
 */
package com.ixralio.zhd.ui.talent;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixralio.zhd.R;

public class TalentListActivity_ViewBinding<T extends TalentListActivity> implements Unbinder {
  protected T target;

  public TalentListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclertalent, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.view_main, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
