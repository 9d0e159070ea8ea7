/*
 * Produces NewsDetailPresenter instances for Dagger. get constructs a presenter with the
 * no-argument constructor, applies the stored members injector so injected members are populated,
 * and returns it; no instance is cached between calls. create is the static constructor for the
 * factory.
 */
package com.ixralio.zhd.mvp.news;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class NewsDetailPresenter_Factory implements Factory<NewsDetailPresenter> {
  private final MembersInjector<NewsDetailPresenter> membersInjector;

  public NewsDetailPresenter_Factory(MembersInjector<NewsDetailPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public NewsDetailPresenter get() {
    NewsDetailPresenter instance = new NewsDetailPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NewsDetailPresenter> create(
      MembersInjector<NewsDetailPresenter> membersInjector) {
    return new NewsDetailPresenter_Factory(membersInjector);
  }
}
