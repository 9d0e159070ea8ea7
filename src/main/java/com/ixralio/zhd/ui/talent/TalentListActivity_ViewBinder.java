/*
 * Links ButterKnife's binder interface to TalentListActivity. bind returns a
 * TalentListActivity_ViewBinding that fills the grid and refresh layout from the source.
 */
package com.ixralio.zhd.ui.talent;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TalentListActivity_ViewBinder implements ViewBinder<TalentListActivity> {
    @Override
    public Unbinder bind(Finder finder, TalentListActivity target, Object source) {
        return new TalentListActivity_ViewBinding<>(target, finder, source);
    }
}
