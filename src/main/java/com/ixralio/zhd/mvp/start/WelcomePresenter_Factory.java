/*
 * Creates WelcomePresenter for Dagger: get() constructs a presenter, runs the injector supplied at
 * construction on it, and returns it, so each call yields a separate instance with its own
 * download task field.
 */
package com.ixralio.zhd.mvp.start;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
    private final MembersInjector<WelcomePresenter> membersInjector;

    public WelcomePresenter_Factory(MembersInjector<WelcomePresenter> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public WelcomePresenter get() {
        WelcomePresenter instance = new WelcomePresenter();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<WelcomePresenter> create(MembersInjector<WelcomePresenter> membersInjector) {
        return new WelcomePresenter_Factory(membersInjector);
    }
}
