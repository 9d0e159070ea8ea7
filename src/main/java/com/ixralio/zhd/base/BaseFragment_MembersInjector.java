/*
 * Dagger MembersInjector for BaseFragment: injectMembers lets the SimpleFragment injector fill the
 * inherited fields, then sets mPresenter from the presenter Provider. Each call asks the provider
 * again, so whether fragments share a presenter depends on that provider's scope.
 */
package com.ixralio.zhd.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<T extends BasePresenter>
    implements MembersInjector<BaseFragment<T>> {
  private final MembersInjector<SimpleFragment> supertypeInjector;

  private final Provider<T> mPresenterProvider;

  public BaseFragment_MembersInjector(
      MembersInjector<SimpleFragment> supertypeInjector, Provider<T> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BaseFragment<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are injected first, so the subclass step runs on a fragment whose inherited
    // members are already set.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <T extends BasePresenter> MembersInjector<BaseFragment<T>> create(
      MembersInjector<SimpleFragment> supertypeInjector, Provider<T> mPresenterProvider) {
    return new BaseFragment_MembersInjector<T>(supertypeInjector, mPresenterProvider);
  }
}
