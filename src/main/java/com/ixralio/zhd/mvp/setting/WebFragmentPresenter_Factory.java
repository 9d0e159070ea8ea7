/*
 * Supplies WebFragmentPresenter for injection. Each get call creates a fresh presenter and runs
 * the members injector on it before returning it.
 */
package com.ixralio.zhd.mvp.setting;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class WebFragmentPresenter_Factory
    implements Factory<WebFragmentPresenter> {
  private final MembersInjector<WebFragmentPresenter> membersInjector;

  public WebFragmentPresenter_Factory(MembersInjector<WebFragmentPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public WebFragmentPresenter get() {
    WebFragmentPresenter presenter = new WebFragmentPresenter();
    // Members are injected before the presenter is returned.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<WebFragmentPresenter> create(
      MembersInjector<WebFragmentPresenter> membersInjector) {
    return new WebFragmentPresenter_Factory(membersInjector);
  }
}
