/*
 * Dagger factory for ResetPasswordPresenter that holds the members injector given at construction.
 * Every get() call makes a new presenter, injects its members through that injector and returns
 * it; create() is a static wrapper around the constructor.
 */
package com.ixralio.zhd.mvp.start;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ResetPasswordPresenter_Factory implements Factory<ResetPasswordPresenter> {
    private final MembersInjector<ResetPasswordPresenter> membersInjector;

    public ResetPasswordPresenter_Factory(MembersInjector<ResetPasswordPresenter> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public ResetPasswordPresenter get() {
        ResetPasswordPresenter instance = new ResetPasswordPresenter();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ResetPasswordPresenter> create(MembersInjector<ResetPasswordPresenter> membersInjector) {
        return new ResetPasswordPresenter_Factory(membersInjector);
    }
}
