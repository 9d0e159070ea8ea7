/*
 * Supplies RoadShowDetailPresenter for injection. Each get call constructs a fresh presenter and
 * applies the members injector before returning it.
 */
package com.ixralio.zhd.mvp.roadshow;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RoadShowDetailPresenter_Factory
    implements Factory<RoadShowDetailPresenter> {
  private final MembersInjector<RoadShowDetailPresenter> membersInjector;

  public RoadShowDetailPresenter_Factory(
      MembersInjector<RoadShowDetailPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public RoadShowDetailPresenter get() {
    RoadShowDetailPresenter presenter = new RoadShowDetailPresenter();
    // Members are injected before the instance leaves the factory.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<RoadShowDetailPresenter> create(
      MembersInjector<RoadShowDetailPresenter> membersInjector) {
    return new RoadShowDetailPresenter_Factory(membersInjector);
  }
}
