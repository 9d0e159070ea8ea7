/*
 * Builds fragment-level dependency injection from a FragmentModule and an AppComponent. The
 * Builder collects both, and build() refuses to continue unless both are set. The constructor then
 * wires every provider and injector once, in initialize(). For each of the ten fragment types,
 * initialize() makes a presenter provider and feeds it into a BaseFragment injector. Two
 * delegating injectors then adapt that BaseFragment injector to RootFragment and to the concrete
 * fragment. Each inject() call runs that chain on the fragment passed in. getActivity() reads the
 * single scoped Activity provider that the component holds.
 */
package com.ixralio.zhd.dagger.component;

import android.app.Activity;

import com.ixralio.zhd.base.BaseFragment;
import com.ixralio.zhd.base.BaseFragment_MembersInjector;
import com.ixralio.zhd.base.RootFragment;
import com.ixralio.zhd.dagger.module.FragmentModule;
import com.ixralio.zhd.dagger.module.FragmentModule_ProvideActivityFactory;
import com.ixralio.zhd.mvp.main.AttractPresenter;
import com.ixralio.zhd.mvp.main.AttractPresenter_Factory;
import com.ixralio.zhd.mvp.main.FindPresenter;
import com.ixralio.zhd.mvp.main.FindPresenter_Factory;
import com.ixralio.zhd.mvp.main.HomePresenter;
import com.ixralio.zhd.mvp.main.HomePresenter_Factory;
import com.ixralio.zhd.mvp.main.HuodongPresenter;
import com.ixralio.zhd.mvp.main.HuodongPresenter_Factory;
import com.ixralio.zhd.mvp.main.InformationPresenter;
import com.ixralio.zhd.mvp.main.InformationPresenter_Factory;
import com.ixralio.zhd.mvp.main.LuYanPresenter;
import com.ixralio.zhd.mvp.main.LuYanPresenter_Factory;
import com.ixralio.zhd.mvp.main.MePresenter;
import com.ixralio.zhd.mvp.main.MePresenter_Factory;
import com.ixralio.zhd.mvp.main.NewsFgPresenter;
import com.ixralio.zhd.mvp.main.NewsFgPresenter_Factory;
import com.ixralio.zhd.mvp.main.ServicePresenter;
import com.ixralio.zhd.mvp.main.ServicePresenter_Factory;
import com.ixralio.zhd.mvp.setting.WebFragmentPresenter;
import com.ixralio.zhd.mvp.setting.WebFragmentPresenter_Factory;
import com.ixralio.zhd.ui.fragment.AttractFragment;
import com.ixralio.zhd.ui.fragment.FindFragment;
import com.ixralio.zhd.ui.fragment.HomeFragment;
import com.ixralio.zhd.ui.fragment.InformationFragment;
import com.ixralio.zhd.ui.fragment.MeFragment;
import com.ixralio.zhd.ui.fragment.ServiceFragment;
import com.ixralio.zhd.ui.fragment.WebFragment;
import com.ixralio.zhd.ui.fragment.find.HuodongFragment;
import com.ixralio.zhd.ui.fragment.find.LuyanFragment;
import com.ixralio.zhd.ui.fragment.information.NewsFragment;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Wrapped in ScopedProvider, so the Activity comes from the module once and is cached for the
   * life of this component instance.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Not scoped, so nothing in this class caches the presenter: each injection asks the factory
   * again.
   */
  private Provider<HomePresenter> homePresenterProvider;

  /**
   * Fills the members declared on BaseFragment, using homePresenterProvider; the Root and Home
   * injectors below forward to it.
   */
  private MembersInjector<BaseFragment<HomePresenter>> baseFragmentMembersInjector;

  /**
   * Delegates to the BaseFragment injector because no members are injected at the RootFragment
   * level.
   */
  private MembersInjector<RootFragment<HomePresenter>> rootFragmentMembersInjector;

  /**
   * Last link of the Home chain; inject(HomeFragment) calls only this one.
   */
  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  /**
   * Each later group of four fields (provider, base, root, concrete) repeats the Home pattern for
   * its own presenter type.
   */
  private Provider<InformationPresenter> informationPresenterProvider;

  private MembersInjector<BaseFragment<InformationPresenter>>
      baseFragmentMembersInjector1;

  private MembersInjector<RootFragment<InformationPresenter>>
      rootFragmentMembersInjector1;

  private MembersInjector<InformationFragment> informationFragmentMembersInjector;

  private Provider<NewsFgPresenter> newsFgPresenterProvider;

  private MembersInjector<BaseFragment<NewsFgPresenter>> baseFragmentMembersInjector2;

  private MembersInjector<RootFragment<NewsFgPresenter>> rootFragmentMembersInjector2;

  private MembersInjector<NewsFragment> newsFragmentMembersInjector;

  private Provider<FindPresenter> findPresenterProvider;

  private MembersInjector<BaseFragment<FindPresenter>> baseFragmentMembersInjector3;

  private MembersInjector<RootFragment<FindPresenter>> rootFragmentMembersInjector3;

  private MembersInjector<FindFragment> findFragmentMembersInjector;

  private Provider<HuodongPresenter> huodongPresenterProvider;

  private MembersInjector<BaseFragment<HuodongPresenter>> baseFragmentMembersInjector4;

  private MembersInjector<RootFragment<HuodongPresenter>> rootFragmentMembersInjector4;

  private MembersInjector<HuodongFragment> huodongFragmentMembersInjector;

  private Provider<LuYanPresenter> luYanPresenterProvider;

  private MembersInjector<BaseFragment<LuYanPresenter>> baseFragmentMembersInjector5;

  private MembersInjector<RootFragment<LuYanPresenter>> rootFragmentMembersInjector5;

  private MembersInjector<LuyanFragment> luyanFragmentMembersInjector;

  private Provider<AttractPresenter> attractPresenterProvider;

  private MembersInjector<BaseFragment<AttractPresenter>> baseFragmentMembersInjector6;

  private MembersInjector<RootFragment<AttractPresenter>> rootFragmentMembersInjector6;

  private MembersInjector<AttractFragment> attractFragmentMembersInjector;

  private Provider<ServicePresenter> servicePresenterProvider;

  private MembersInjector<BaseFragment<ServicePresenter>> baseFragmentMembersInjector7;

  private MembersInjector<RootFragment<ServicePresenter>> rootFragmentMembersInjector7;

  private MembersInjector<ServiceFragment> serviceFragmentMembersInjector;

  private Provider<WebFragmentPresenter> webFragmentPresenterProvider;

  private MembersInjector<BaseFragment<WebFragmentPresenter>> baseFragmentMembersInjector8;

  private MembersInjector<RootFragment<WebFragmentPresenter>> rootFragmentMembersInjector8;

  private MembersInjector<WebFragment> webFragmentMembersInjector;

  /**
   * The final group, for MeFragment; it is set up last in initialize().
   */
  private Provider<MePresenter> mePresenterProvider;

  private MembersInjector<BaseFragment<MePresenter>> baseFragmentMembersInjector9;

  private MembersInjector<RootFragment<MePresenter>> rootFragmentMembersInjector9;

  private MembersInjector<MeFragment> meFragmentMembersInjector;

  /**
   * Private, so instances only come from Builder.build(), which has already rejected a missing
   * module or app component.
   */
  private DaggerFragmentComponent(Builder builder) {
    // All wiring happens here at construction, so every provider and injector field is non-null
    // before any inject() call.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The warning is suppressed because the noOp() and delegatingTo() results are narrowed to the
   * generic fragment types through unchecked type arguments.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // builder.fragmentModule is guaranteed non-null by build(); the module's Activity factory is
    // wrapped so repeated get() calls return one cached Activity.
    this.provideActivityProvider =
        ScopedProvider.create(
            FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
    // The noOp() injector means the presenter factory injects no fields into the presenter after
    // creating it.
    this.homePresenterProvider =
        HomePresenter_Factory.create(MembersInjectors.<HomePresenter>noOp());
    // noOp() as the first argument means BaseFragment has no injected supertype above it. Only the
    // presenter provider adds real work.
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), homePresenterProvider);
    // The order matters: a delegating injector is built from an already assigned field, so the
    // base injector must exist first or a null would be captured.
    this.rootFragmentMembersInjector =
        MembersInjectors.<RootFragment<HomePresenter>>delegatingTo(baseFragmentMembersInjector);
    // Example trace: inject(HomeFragment) goes to this injector, then to
    // rootFragmentMembersInjector, then to baseFragmentMembersInjector. That last one pulls a
    // HomePresenter from homePresenterProvider.
    this.homeFragmentMembersInjector =
        MembersInjectors.<HomeFragment>delegatingTo(rootFragmentMembersInjector);
    // From here on, each block repeats the same four steps for one presenter and fragment pair,
    // keeping the same dependency order.
    this.informationPresenterProvider =
        InformationPresenter_Factory.create(MembersInjectors.<InformationPresenter>noOp());
    this.baseFragmentMembersInjector1 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), informationPresenterProvider);
    this.rootFragmentMembersInjector1 =
        MembersInjectors.<RootFragment<InformationPresenter>>delegatingTo(
            baseFragmentMembersInjector1);
    this.informationFragmentMembersInjector =
        MembersInjectors.<InformationFragment>delegatingTo(rootFragmentMembersInjector1);
    // NewsFragment lives in the information package, but its chain is independent of
    // InformationFragment's and uses its own NewsFgPresenter.
    this.newsFgPresenterProvider =
        NewsFgPresenter_Factory.create(MembersInjectors.<NewsFgPresenter>noOp());
    this.baseFragmentMembersInjector2 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), newsFgPresenterProvider);
    this.rootFragmentMembersInjector2 =
        MembersInjectors.<RootFragment<NewsFgPresenter>>delegatingTo(baseFragmentMembersInjector2);
    this.newsFragmentMembersInjector =
        MembersInjectors.<NewsFragment>delegatingTo(rootFragmentMembersInjector2);
    this.findPresenterProvider =
        FindPresenter_Factory.create(MembersInjectors.<FindPresenter>noOp());
    this.baseFragmentMembersInjector3 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), findPresenterProvider);
    this.rootFragmentMembersInjector3 =
        MembersInjectors.<RootFragment<FindPresenter>>delegatingTo(baseFragmentMembersInjector3);
    this.findFragmentMembersInjector =
        MembersInjectors.<FindFragment>delegatingTo(rootFragmentMembersInjector3);
    // The Huodong and LuYan chains serve the two fragments in the find package; each uses its own
    // presenter provider.
    this.huodongPresenterProvider =
        HuodongPresenter_Factory.create(MembersInjectors.<HuodongPresenter>noOp());
    this.baseFragmentMembersInjector4 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), huodongPresenterProvider);
    this.rootFragmentMembersInjector4 =
        MembersInjectors.<RootFragment<HuodongPresenter>>delegatingTo(baseFragmentMembersInjector4);
    this.huodongFragmentMembersInjector =
        MembersInjectors.<HuodongFragment>delegatingTo(rootFragmentMembersInjector4);
    this.luYanPresenterProvider =
        LuYanPresenter_Factory.create(MembersInjectors.<LuYanPresenter>noOp());
    this.baseFragmentMembersInjector5 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), luYanPresenterProvider);
    this.rootFragmentMembersInjector5 =
        MembersInjectors.<RootFragment<LuYanPresenter>>delegatingTo(baseFragmentMembersInjector5);
    this.luyanFragmentMembersInjector =
        MembersInjectors.<LuyanFragment>delegatingTo(rootFragmentMembersInjector5);
    this.attractPresenterProvider =
        AttractPresenter_Factory.create(MembersInjectors.<AttractPresenter>noOp());
    this.baseFragmentMembersInjector6 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), attractPresenterProvider);
    this.rootFragmentMembersInjector6 =
        MembersInjectors.<RootFragment<AttractPresenter>>delegatingTo(baseFragmentMembersInjector6);
    this.attractFragmentMembersInjector =
        MembersInjectors.<AttractFragment>delegatingTo(rootFragmentMembersInjector6);
    this.servicePresenterProvider =
        ServicePresenter_Factory.create(MembersInjectors.<ServicePresenter>noOp());
    this.baseFragmentMembersInjector7 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), servicePresenterProvider);
    this.rootFragmentMembersInjector7 =
        MembersInjectors.<RootFragment<ServicePresenter>>delegatingTo(baseFragmentMembersInjector7);
    this.serviceFragmentMembersInjector =
        MembersInjectors.<ServiceFragment>delegatingTo(rootFragmentMembersInjector7);
    // WebFragment is paired with a presenter from the setting package rather than the main
    // package, but it is wired the same way.
    this.webFragmentPresenterProvider =
        WebFragmentPresenter_Factory.create(MembersInjectors.<WebFragmentPresenter>noOp());
    this.baseFragmentMembersInjector8 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), webFragmentPresenterProvider);
    this.rootFragmentMembersInjector8 =
        MembersInjectors.<RootFragment<WebFragmentPresenter>>delegatingTo(
            baseFragmentMembersInjector8);
    this.webFragmentMembersInjector =
        MembersInjectors.<WebFragment>delegatingTo(rootFragmentMembersInjector8);
    // Last assignment block; meFragmentMembersInjector must be set before initialize() returns or
    // inject(MeFragment) would fail.
    this.mePresenterProvider = MePresenter_Factory.create(MembersInjectors.<MePresenter>noOp());
    this.baseFragmentMembersInjector9 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), mePresenterProvider);
    this.rootFragmentMembersInjector9 =
        MembersInjectors.<RootFragment<MePresenter>>delegatingTo(baseFragmentMembersInjector9);
    this.meFragmentMembersInjector =
        MembersInjectors.<MeFragment>delegatingTo(rootFragmentMembersInjector9);
  }

  /**
   * Returns the cached Activity, so every call on the same component yields the same object.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Runs the delegation chain, ending in the BaseFragment injector, which receives a presenter
   * from the unscoped provider.
   */
  @Override
  public void inject(HomeFragment fragment) {
    homeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(InformationFragment fragment) {
    informationFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NewsFragment fragment) {
    // Uses the chain built on newsFgPresenterProvider, not the InformationFragment one.
    newsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FindFragment fragment) {
    findFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(HuodongFragment fragment) {
    huodongFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LuyanFragment fragment) {
    luyanFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AttractFragment fragment) {
    attractFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ServiceFragment fragment) {
    serviceFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(WebFragment fragment) {
    // The fragment receives a WebFragmentPresenter through the same BaseFragment injector path as
    // the others.
    webFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MeFragment fragment) {
    // Like every inject() here, it performs a single injectMembers call on the fragment passed in.
    meFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Setters may be called in any order and return this for chaining; build() checks only at the
   * end that both were supplied.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks fragmentModule first, so when both are missing the message names fragmentModule.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      // The app component is required here even though initialize() reads only the module.
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException; calling it again replaces the earlier
     * module.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }

    /**
     * Same null rule as fragmentModule; the last value set before build() is the one kept.
     */
    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
