/*
 * Implements ActivityComponent by wiring, once per component instance, a presenter provider and a
 * members injector for each of the 18 activity classes it lists. Each inject method passes the
 * activity to a delegating injector. That injector hands it to a RootActivity_MembersInjector,
 * which assigns mPresenter from the matching presenter factory. The Builder requires both an
 * ActivityModule and an AppComponent before construction. The activity provider is scoped, so
 * getActivity returns one cached value. Callers reach this class only through builder(), as
 * RootActivity.getActivityComponent does.
 */
package com.ixralio.zhd.dagger.component;

import android.app.Activity;

import com.ixralio.zhd.base.RootActivity;
import com.ixralio.zhd.base.RootActivity_MembersInjector;
import com.ixralio.zhd.dagger.module.ActivityModule;
import com.ixralio.zhd.dagger.module.ActivityModule_ProvideActivityFactory;
import com.ixralio.zhd.mvp.attract.AttractDetailPresenter;
import com.ixralio.zhd.mvp.attract.AttractDetailPresenter_Factory;
import com.ixralio.zhd.mvp.main.Main2Presenter;
import com.ixralio.zhd.mvp.main.Main2Presenter_Factory;
import com.ixralio.zhd.mvp.main.ServiceJumpSecondPresenter;
import com.ixralio.zhd.mvp.main.ServiceJumpSecondPresenter_Factory;
import com.ixralio.zhd.mvp.news.NewsDetailPresenter;
import com.ixralio.zhd.mvp.news.NewsDetailPresenter_Factory;
import com.ixralio.zhd.mvp.otherservice.EnterpriceSvDetailPresenter;
import com.ixralio.zhd.mvp.otherservice.EnterpriceSvDetailPresenter_Factory;
import com.ixralio.zhd.mvp.roadshow.RoadShowDetailPresenter;
import com.ixralio.zhd.mvp.roadshow.RoadShowDetailPresenter_Factory;
import com.ixralio.zhd.mvp.setting.LearnZHDPresenter;
import com.ixralio.zhd.mvp.setting.LearnZHDPresenter_Factory;
import com.ixralio.zhd.mvp.setting.ResetPwdPresenter;
import com.ixralio.zhd.mvp.setting.ResetPwdPresenter_Factory;
import com.ixralio.zhd.mvp.start.LoginPresenter;
import com.ixralio.zhd.mvp.start.LoginPresenter_Factory;
import com.ixralio.zhd.mvp.start.MobileCodePresenter;
import com.ixralio.zhd.mvp.start.MobileCodePresenter_Factory;
import com.ixralio.zhd.mvp.start.RegisterPresenter;
import com.ixralio.zhd.mvp.start.RegisterPresenter_Factory;
import com.ixralio.zhd.mvp.start.ResetPasswordPresenter;
import com.ixralio.zhd.mvp.start.ResetPasswordPresenter_Factory;
import com.ixralio.zhd.mvp.start.WelcomePresenter;
import com.ixralio.zhd.mvp.start.WelcomePresenter_Factory;
import com.ixralio.zhd.mvp.talent.TalentListPresenter;
import com.ixralio.zhd.mvp.talent.TalentListPresenter_Factory;
import com.ixralio.zhd.mvp.user.BindPhonePresenter;
import com.ixralio.zhd.mvp.user.BindPhonePresenter_Factory;
import com.ixralio.zhd.mvp.user.ChangeNickNamePresenter;
import com.ixralio.zhd.mvp.user.ChangeNickNamePresenter_Factory;
import com.ixralio.zhd.mvp.user.SetAvatarPresenter;
import com.ixralio.zhd.mvp.user.SetAvatarPresenter_Factory;
import com.ixralio.zhd.mvp.user.UserInfoPresenter;
import com.ixralio.zhd.mvp.user.UserInfoPresenter_Factory;
import com.ixralio.zhd.ui.attract.AttractDetailActivity;
import com.ixralio.zhd.ui.main.MainActivity;
import com.ixralio.zhd.ui.main.ServiceJumpSecondActivity;
import com.ixralio.zhd.ui.news.NewsDetailActivity;
import com.ixralio.zhd.ui.otherservice.EnterpriseSvDetailActivity;
import com.ixralio.zhd.ui.roadshow.RoadShowDetailActivity;
import com.ixralio.zhd.ui.setting.LearnZHDActivity;
import com.ixralio.zhd.ui.setting.ResetPwdActivity;
import com.ixralio.zhd.ui.start.WelcomeActivity;
import com.ixralio.zhd.ui.talent.TalentListActivity;
import com.ixralio.zhd.ui.user.ChangeNickNameActivity;
import com.ixralio.zhd.ui.user.ForgetPasswordActivity;
import com.ixralio.zhd.ui.user.LoginActivity;
import com.ixralio.zhd.ui.user.RegisterActivity;
import com.ixralio.zhd.ui.user.ResetPasswordActivity;
import com.ixralio.zhd.ui.user.userinfo.BindPhoneActivity;
import com.ixralio.zhd.ui.user.userinfo.SetAvatarActivity;
import com.ixralio.zhd.ui.user.userinfo.UserInfoActivity;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * All fields are assigned in initialize during construction and never reassigned, so every inject
 * call reuses the same injectors. The per-activity fields come in triples: presenter provider,
 * RootActivity injector and delegating injector.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Wrapped in ScopedProvider, so the first get() asks ActivityModule for the activity and later
   * calls return that same object for this component's lifetime.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * AttractDetailActivity's triple. This provider makes AttractDetailPresenter instances, the next
   * field writes one into mPresenter, and the third adapts that injector to the concrete activity
   * type.
   */
  private Provider<AttractDetailPresenter> attractDetailPresenterProvider;

  /**
   * Typed on RootActivity<AttractDetailPresenter> because mPresenter is declared in RootActivity.
   * There is one such injector per presenter type, numbered 1 to 17 after this one.
   */
  private MembersInjector<RootActivity<AttractDetailPresenter>> rootActivityMembersInjector;

  /**
   * Adds nothing of its own and forwards to the RootActivity injector above, so
   * AttractDetailActivity ends up with only mPresenter injected.
   */
  private MembersInjector<AttractDetailActivity> attractDetailActivityMembersInjector;

  /**
   * MainActivity is paired with Main2Presenter, not with a presenter named after the activity.
   */
  private Provider<Main2Presenter> main2PresenterProvider;

  private MembersInjector<RootActivity<Main2Presenter>> rootActivityMembersInjector1;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<NewsDetailPresenter> newsDetailPresenterProvider;

  private MembersInjector<RootActivity<NewsDetailPresenter>> rootActivityMembersInjector2;

  private MembersInjector<NewsDetailActivity> newsDetailActivityMembersInjector;

  /**
   * The presenter type is spelled EnterpriceSvDetailPresenter while the activity is
   * EnterpriseSvDetailActivity; both spellings must stay as they are for the imports to resolve.
   */
  private Provider<EnterpriceSvDetailPresenter> enterpriceSvDetailPresenterProvider;

  private MembersInjector<RootActivity<EnterpriceSvDetailPresenter>> rootActivityMembersInjector3;

  private MembersInjector<EnterpriseSvDetailActivity> enterpriseSvDetailActivityMembersInjector;

  private Provider<RoadShowDetailPresenter> roadShowDetailPresenterProvider;

  private MembersInjector<RootActivity<RoadShowDetailPresenter>> rootActivityMembersInjector4;

  private MembersInjector<RoadShowDetailActivity> roadShowDetailActivityMembersInjector;

  /**
   * LearnZHDPresenter is used under its name as it stands and serves LearnZHDActivity from the
   * setting package.
   */
  private Provider<LearnZHDPresenter> learnZHDPresenterProvider;

  private MembersInjector<RootActivity<LearnZHDPresenter>> rootActivityMembersInjector5;

  private MembersInjector<LearnZHDActivity> learnZHDActivityMembersInjector;

  /**
   * ResetPwdPresenter serves ResetPwdActivity from the setting package. ResetPasswordPresenter,
   * further down, serves the separate ResetPasswordActivity from the user package.
   */
  private Provider<ResetPwdPresenter> resetPwdPresenterProvider;

  private MembersInjector<RootActivity<ResetPwdPresenter>> rootActivityMembersInjector6;

  private MembersInjector<ResetPwdActivity> resetPwdActivityMembersInjector;

  private Provider<WelcomePresenter> welcomePresenterProvider;

  private MembersInjector<RootActivity<WelcomePresenter>> rootActivityMembersInjector7;

  private MembersInjector<WelcomeActivity> welcomeActivityMembersInjector;

  private Provider<TalentListPresenter> talentListPresenterProvider;

  private MembersInjector<RootActivity<TalentListPresenter>> rootActivityMembersInjector8;

  private MembersInjector<TalentListActivity> talentListActivityMembersInjector;

  private Provider<ChangeNickNamePresenter> changeNickNamePresenterProvider;

  private MembersInjector<RootActivity<ChangeNickNamePresenter>> rootActivityMembersInjector9;

  private MembersInjector<ChangeNickNameActivity> changeNickNameActivityMembersInjector;

  /**
   * ForgetPasswordActivity is wired with MobileCodePresenter; no presenter named after that
   * activity takes part here.
   */
  private Provider<MobileCodePresenter> mobileCodePresenterProvider;

  private MembersInjector<RootActivity<MobileCodePresenter>> rootActivityMembersInjector10;

  private MembersInjector<ForgetPasswordActivity> forgetPasswordActivityMembersInjector;

  /**
   * LoginActivity and RegisterActivity use LoginPresenter and RegisterPresenter from the start
   * package, although the activities live in the user package.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<RootActivity<LoginPresenter>> rootActivityMembersInjector11;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<RootActivity<RegisterPresenter>> rootActivityMembersInjector12;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private Provider<ResetPasswordPresenter> resetPasswordPresenterProvider;

  private MembersInjector<RootActivity<ResetPasswordPresenter>> rootActivityMembersInjector13;

  private MembersInjector<ResetPasswordActivity> resetPasswordActivityMembersInjector;

  /**
   * The three userinfo activities, BindPhoneActivity, SetAvatarActivity and UserInfoActivity, take
   * their presenters from the mvp user package.
   */
  private Provider<BindPhonePresenter> bindPhonePresenterProvider;

  private MembersInjector<RootActivity<BindPhonePresenter>> rootActivityMembersInjector14;

  private MembersInjector<BindPhoneActivity> bindPhoneActivityMembersInjector;

  private Provider<SetAvatarPresenter> setAvatarPresenterProvider;

  private MembersInjector<RootActivity<SetAvatarPresenter>> rootActivityMembersInjector15;

  private MembersInjector<SetAvatarActivity> setAvatarActivityMembersInjector;

  private Provider<UserInfoPresenter> userInfoPresenterProvider;

  private MembersInjector<RootActivity<UserInfoPresenter>> rootActivityMembersInjector16;

  private MembersInjector<UserInfoActivity> userInfoActivityMembersInjector;

  /**
   * ServiceJumpSecondActivity's triple comes last, matching its last place among
   * ActivityComponent's inject methods.
   */
  private Provider<ServiceJumpSecondPresenter> serviceJumpSecondPresenterProvider;

  private MembersInjector<RootActivity<ServiceJumpSecondPresenter>> rootActivityMembersInjector17;

  private MembersInjector<ServiceJumpSecondActivity> serviceJumpSecondActivityMembersInjector;

  /**
   * Private so that only Builder.build, after its checks, can create a component.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns an empty Builder, and every build() on it creates an independent component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the provider and injector graph in dependency order. Each presenter provider is created
   * before the RootActivity injector that captures it, and that injector before the delegating one
   * that wraps it. Swapping a pair would capture a field that is still null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Reads the module stored in the Builder once; it is the same ActivityModule that build()
    // requires to be non-null.
    this.provideActivityProvider =
        ScopedProvider.create(
            ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // The factory receives a no-op members injector, so nothing is field-injected into an
    // AttractDetailPresenter after construction. The provider is not wrapped in ScopedProvider, so
    // it does not cache instances here.
    this.attractDetailPresenterProvider =
        AttractDetailPresenter_Factory.create(MembersInjectors.<AttractDetailPresenter>noOp());
    // The first argument is the supertype step. Because it is a no-op, nothing is injected at the
    // SimpleActivity level before mPresenter is set.
    this.rootActivityMembersInjector =
        RootActivity_MembersInjector.create(
            MembersInjectors.noOp(), attractDetailPresenterProvider);
    // delegatingTo reuses the RootActivity injector as the injector for AttractDetailActivity, so
    // only the fields RootActivity declares are filled.
    this.attractDetailActivityMembersInjector =
        MembersInjectors.<AttractDetailActivity>delegatingTo(rootActivityMembersInjector);
    this.main2PresenterProvider =
        Main2Presenter_Factory.create(MembersInjectors.<Main2Presenter>noOp());
    this.rootActivityMembersInjector1 =
        RootActivity_MembersInjector.create(
            MembersInjectors.noOp(), main2PresenterProvider);
    this.mainActivityMembersInjector =
        MembersInjectors.<MainActivity>delegatingTo(rootActivityMembersInjector1);
    this.newsDetailPresenterProvider =
        NewsDetailPresenter_Factory.create(MembersInjectors.<NewsDetailPresenter>noOp());
    this.rootActivityMembersInjector2 =
        RootActivity_MembersInjector.create(
            MembersInjectors.noOp(), newsDetailPresenterProvider);
    this.newsDetailActivityMembersInjector =
        MembersInjectors.<NewsDetailActivity>delegatingTo(rootActivityMembersInjector2);
    this.enterpriceSvDetailPresenterProvider =
        EnterpriceSvDetailPresenter_Factory.create(MembersInjectors.<EnterpriceSvDetailPresenter>noOp());
    this.rootActivityMembersInjector3 =
        RootActivity_MembersInjector.create(
            MembersInjectors.noOp(), enterpriceSvDetailPresenterProvider);
    this.enterpriseSvDetailActivityMembersInjector =
        MembersInjectors.<EnterpriseSvDetailActivity>delegatingTo(rootActivityMembersInjector3);
    this.roadShowDetailPresenterProvider =
        RoadShowDetailPresenter_Factory.create(MembersInjectors.<RoadShowDetailPresenter>noOp());
    this.rootActivityMembersInjector4 =
        RootActivity_MembersInjector.create(
            MembersInjectors.noOp(), roadShowDetailPresenterProvider);
    this.roadShowDetailActivityMembersInjector =
        MembersInjectors.<RoadShowDetailActivity>delegatingTo(rootActivityMembersInjector4);
    this.learnZHDPresenterProvider =
        LearnZHDPresenter_Factory.create(MembersInjectors.<LearnZHDPresenter>noOp());
    this.rootActivityMembersInjector5 =
        RootActivity_MembersInjector.create(
            MembersInjectors.noOp(), learnZHDPresenterProvider);
    this.learnZHDActivityMembersInjector =
        MembersInjectors.<LearnZHDActivity>delegatingTo(rootActivityMembersInjector5);
    this.resetPwdPresenterProvider =
        ResetPwdPresenter_Factory.create(MembersInjectors.<ResetPwdPresenter>noOp());
    this.rootActivityMembersInjector6 =
        RootActivity_MembersInjector.create(
            MembersInjectors.noOp(), resetPwdPresenterProvider);
    this.resetPwdActivityMembersInjector =
        MembersInjectors.<ResetPwdActivity>delegatingTo(rootActivityMembersInjector6);
    this.welcomePresenterProvider =
        WelcomePresenter_Factory.create(MembersInjectors.<WelcomePresenter>noOp());
    this.rootActivityMembersInjector7 =
        RootActivity_MembersInjector.create(
            MembersInjectors.noOp(), welcomePresenterProvider);
    this.welcomeActivityMembersInjector =
        MembersInjectors.<WelcomeActivity>delegatingTo(rootActivityMembersInjector7);
    this.talentListPresenterProvider =
        TalentListPresenter_Factory.create(MembersInjectors.<TalentListPresenter>noOp());
    this.rootActivityMembersInjector8 =
        RootActivity_MembersInjector.create(
            MembersInjectors.noOp(), talentListPresenterProvider);
    this.talentListActivityMembersInjector =
        MembersInjectors.<TalentListActivity>delegatingTo(rootActivityMembersInjector8);
    this.changeNickNamePresenterProvider =
        ChangeNickNamePresenter_Factory.create(MembersInjectors.<ChangeNickNamePresenter>noOp());
    this.rootActivityMembersInjector9 =
        RootActivity_MembersInjector.create(
            MembersInjectors.noOp(), changeNickNamePresenterProvider);
    this.changeNickNameActivityMembersInjector =
        MembersInjectors.<ChangeNickNameActivity>delegatingTo(rootActivityMembersInjector9);
    this.mobileCodePresenterProvider =
        MobileCodePresenter_Factory.create(MembersInjectors.<MobileCodePresenter>noOp());
    this.rootActivityMembersInjector10 =
        RootActivity_MembersInjector.create(
            MembersInjectors.noOp(), mobileCodePresenterProvider);
    // The delegating injector for ForgetPasswordActivity wraps injector 10, which was built from
    // the MobileCodePresenter provider.
    this.forgetPasswordActivityMembersInjector =
        MembersInjectors.<ForgetPasswordActivity>delegatingTo(rootActivityMembersInjector10);
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(MembersInjectors.<LoginPresenter>noOp());
    this.rootActivityMembersInjector11 =
        RootActivity_MembersInjector.create(
            MembersInjectors.noOp(), loginPresenterProvider);
    this.loginActivityMembersInjector =
        MembersInjectors.<LoginActivity>delegatingTo(rootActivityMembersInjector11);
    this.registerPresenterProvider =
        RegisterPresenter_Factory.create(MembersInjectors.<RegisterPresenter>noOp());
    this.rootActivityMembersInjector12 =
        RootActivity_MembersInjector.create(
            MembersInjectors.noOp(), registerPresenterProvider);
    this.registerActivityMembersInjector =
        MembersInjectors.<RegisterActivity>delegatingTo(rootActivityMembersInjector12);
    this.resetPasswordPresenterProvider =
        ResetPasswordPresenter_Factory.create(MembersInjectors.<ResetPasswordPresenter>noOp());
    this.rootActivityMembersInjector13 =
        RootActivity_MembersInjector.create(
            MembersInjectors.noOp(), resetPasswordPresenterProvider);
    this.resetPasswordActivityMembersInjector =
        MembersInjectors.<ResetPasswordActivity>delegatingTo(rootActivityMembersInjector13);
    this.bindPhonePresenterProvider =
        BindPhonePresenter_Factory.create(MembersInjectors.<BindPhonePresenter>noOp());
    this.rootActivityMembersInjector14 =
        RootActivity_MembersInjector.create(
            MembersInjectors.noOp(), bindPhonePresenterProvider);
    this.bindPhoneActivityMembersInjector =
        MembersInjectors.<BindPhoneActivity>delegatingTo(rootActivityMembersInjector14);
    this.setAvatarPresenterProvider =
        SetAvatarPresenter_Factory.create(MembersInjectors.<SetAvatarPresenter>noOp());
    this.rootActivityMembersInjector15 =
        RootActivity_MembersInjector.create(
            MembersInjectors.noOp(), setAvatarPresenterProvider);
    this.setAvatarActivityMembersInjector =
        MembersInjectors.<SetAvatarActivity>delegatingTo(rootActivityMembersInjector15);
    // UserInfoPresenter's provider feeds injector 16, which in turn fills UserInfoActivity.
    this.userInfoPresenterProvider =
        UserInfoPresenter_Factory.create(MembersInjectors.<UserInfoPresenter>noOp());
    this.rootActivityMembersInjector16 =
        RootActivity_MembersInjector.create(
            MembersInjectors.noOp(), userInfoPresenterProvider);
    this.userInfoActivityMembersInjector =
        MembersInjectors.<UserInfoActivity>delegatingTo(rootActivityMembersInjector16);
    this.serviceJumpSecondPresenterProvider =
        ServiceJumpSecondPresenter_Factory.create(MembersInjectors.<ServiceJumpSecondPresenter>noOp());
    this.rootActivityMembersInjector17 =
        RootActivity_MembersInjector.create(
            MembersInjectors.noOp(), serviceJumpSecondPresenterProvider);
    // Last assignment; once it has run, every inject method has a non-null injector to call.
    this.serviceJumpSecondActivityMembersInjector =
        MembersInjectors.<ServiceJumpSecondActivity>delegatingTo(rootActivityMembersInjector17);
  }

  /**
   * Goes through the scoped provider, so repeated calls on one component return the same Activity.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Sets mPresenter on the activity to a presenter from the attract provider. RootActivity calls
   * initInject before attachView, so this must finish before the presenter is attached. A null
   * argument makes RootActivity_MembersInjector throw NullPointerException.
   */
  @Override
  public void inject(AttractDetailActivity activity) {
    attractDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Each further inject method takes the same route through its own delegating injector. Calling
   * one twice on the same activity replaces mPresenter with whatever a second get() on the
   * provider returns.
   */
  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Uses injector 2. The NewsDetailPresenter it assigns comes from a provider built with a no-op
   * members injector, like every presenter in this component.
   */
  @Override
  public void inject(NewsDetailActivity activity) {
    newsDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(EnterpriseSvDetailActivity activity) {
    enterpriseSvDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RoadShowDetailActivity activity) {
    roadShowDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LearnZHDActivity activity) {
    learnZHDActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ResetPwdActivity activity) {
    resetPwdActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WelcomeActivity activity) {
    welcomeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TalentListActivity activity) {
    talentListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ChangeNickNameActivity activity) {
    changeNickNameActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ForgetPasswordActivity activity) {
    // The presenter assigned here is a MobileCodePresenter.
    forgetPasswordActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    // LoginActivity receives a LoginPresenter through injector 11, and RootActivity attaches it
    // right after.
    loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    registerActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ResetPasswordActivity activity) {
    resetPasswordActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BindPhoneActivity activity) {
    // BindPhoneActivity receives a BindPhonePresenter through injector 14.
    bindPhoneActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SetAvatarActivity activity) {
    setAvatarActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(UserInfoActivity activity) {
    userInfoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ServiceJumpSecondActivity activity) {
    // Last of the 18 inject methods. Adding an activity means adding a new interface method, a
    // field triple, its three assignments in initialize and an override like this one.
    serviceJumpSecondActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs. The setters can be called in any order, and the values are
   * checked only for null.
   */
  public static final class Builder {
    /**
     * Required; it supplies the Activity returned by getActivity.
     */
    private ActivityModule activityModule;

    /**
     * Required by build(), matching the component's dependency on AppComponent.
     */
    private AppComponent appComponent;

    /**
     * Private so that instances come only from DaggerActivityComponent.builder().
     */
    private Builder() {}

    /**
     * Checks both inputs before constructing. Omitting appComponent(...) throws
     * IllegalStateException even when activityModule is set. Each build() creates a new component
     * with its own scoped activity provider.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Rejects null immediately with NullPointerException, so build() sees a missing module only
     * when this setter was never called.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Follows the same null rule as activityModule; calling a setter twice keeps the last value.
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
