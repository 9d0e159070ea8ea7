/*
 * Links ButterKnife's binder interface to ChangeNickNameActivity. bind returns a
 * ChangeNickNameActivity_ViewBinding over the given source.
 */
package com.ixralio.zhd.ui.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangeNickNameActivity_ViewBinder implements ViewBinder<ChangeNickNameActivity> {
    @Override
    public Unbinder bind(Finder finder, ChangeNickNameActivity target, Object source) {
        return new ChangeNickNameActivity_ViewBinding<>(target, finder, source);
    }
}
