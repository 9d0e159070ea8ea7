/*
 * Provides MobileCodePresenter to Dagger. The injector passed to the constructor is kept and
 * applied to every new instance in get(), so each call returns a separate, member-injected
 * presenter rather than a shared one.
 */
package com.ixralio.zhd.mvp.start;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MobileCodePresenter_Factory implements Factory<MobileCodePresenter> {
    private final MembersInjector<MobileCodePresenter> membersInjector;

    public MobileCodePresenter_Factory(MembersInjector<MobileCodePresenter> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public MobileCodePresenter get() {
        MobileCodePresenter instance = new MobileCodePresenter();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<MobileCodePresenter> create(MembersInjector<MobileCodePresenter> membersInjector) {
        return new MobileCodePresenter_Factory(membersInjector);
    }
}
