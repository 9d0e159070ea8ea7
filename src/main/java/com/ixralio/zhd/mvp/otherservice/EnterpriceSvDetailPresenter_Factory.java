/*
 * Supplies EnterpriceSvDetailPresenter for dependency injection. Each get call builds a new
 * presenter and runs the stored members injector on it before returning it, so calls never share
 * an instance.
 */
package com.ixralio.zhd.mvp.otherservice;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class EnterpriceSvDetailPresenter_Factory
    implements Factory<EnterpriceSvDetailPresenter> {
  private final MembersInjector<EnterpriceSvDetailPresenter> membersInjector;

  public EnterpriceSvDetailPresenter_Factory(
      MembersInjector<EnterpriceSvDetailPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public EnterpriceSvDetailPresenter get() {
    EnterpriceSvDetailPresenter presenter = new EnterpriceSvDetailPresenter();
    // Injection runs before the presenter is returned, so its injected members are set before the
    // caller first uses it.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<EnterpriceSvDetailPresenter> create(
      MembersInjector<EnterpriceSvDetailPresenter> membersInjector) {
    return new EnterpriceSvDetailPresenter_Factory(membersInjector);
  }
}
