/*
 * Supplies PersonalDetailsPresenter for injection. Each get call constructs a new presenter, runs
 * the members injector on it, and returns it.
 */
package com.ixralio.zhd.mvp.setting;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PersonalDetailsPresenter_Factory
    implements Factory<PersonalDetailsPresenter> {
  private final MembersInjector<PersonalDetailsPresenter> membersInjector;

  public PersonalDetailsPresenter_Factory(
      MembersInjector<PersonalDetailsPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public PersonalDetailsPresenter get() {
    PersonalDetailsPresenter presenter = new PersonalDetailsPresenter();
    // The presenter is injected before it is returned.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<PersonalDetailsPresenter> create(
      MembersInjector<PersonalDetailsPresenter> membersInjector) {
    return new PersonalDetailsPresenter_Factory(membersInjector);
  }
}
