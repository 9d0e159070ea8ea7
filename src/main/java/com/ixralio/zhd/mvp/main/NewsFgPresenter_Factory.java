/*
 * Builds NewsFgPresenter instances for Dagger. get calls the no-argument constructor, then has the
 * members injector fill the instance's injected members before returning it. Each call yields a
 * new presenter, and create wraps a given injector in a factory.
 */
package com.ixralio.zhd.mvp.main;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class NewsFgPresenter_Factory implements Factory<NewsFgPresenter> {
  private final MembersInjector<NewsFgPresenter> membersInjector;

  public NewsFgPresenter_Factory(MembersInjector<NewsFgPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public NewsFgPresenter get() {
    NewsFgPresenter instance = new NewsFgPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NewsFgPresenter> create(
      MembersInjector<NewsFgPresenter> membersInjector) {
    return new NewsFgPresenter_Factory(membersInjector);
  }
}
