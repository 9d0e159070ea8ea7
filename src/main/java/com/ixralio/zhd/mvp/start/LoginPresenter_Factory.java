/*
 * Supplies LoginPresenter instances to Dagger: each get() builds a fresh presenter with its
 * no-argument constructor, runs the stored members injector on it, and returns it, so nothing is
 * cached.
 */
package com.ixralio.zhd.mvp.start;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> membersInjector;

    public LoginPresenter_Factory(MembersInjector<LoginPresenter> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public LoginPresenter get() {
        LoginPresenter instance = new LoginPresenter();
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static shorthand for the constructor.
     */
    public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> membersInjector) {
        return new LoginPresenter_Factory(membersInjector);
    }
}
