/*
 * Builds RegisterPresenter objects for Dagger: get() creates a new presenter through the
 * injectable no-argument constructor, applies the stored members injector, and returns it, so no
 * instance is cached here.
 */
package com.ixralio.zhd.mvp.start;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
    private final MembersInjector<RegisterPresenter> membersInjector;

    public RegisterPresenter_Factory(MembersInjector<RegisterPresenter> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public RegisterPresenter get() {
        RegisterPresenter instance = new RegisterPresenter();
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static shorthand for the constructor.
     */
    public static Factory<RegisterPresenter> create(MembersInjector<RegisterPresenter> membersInjector) {
        return new RegisterPresenter_Factory(membersInjector);
    }
}
