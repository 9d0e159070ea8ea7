/*
 * Dagger component for activity-scoped injection. It depends on AppComponent for app-wide objects
 * and on ActivityModule for the activity itself. Each inject method fills the @Inject fields of
 * one concrete activity class. RootActivity runs initInject before attachView, so these methods
 * are where mPresenter gets set.
 */
package com.ixralio.zhd.dagger.component;

import android.app.Activity;

import com.ixralio.zhd.dagger.module.ActivityModule;
import com.ixralio.zhd.dagger.scope.ActivityScope;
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

import dagger.Component;

/**
 * ActivityScope ties scoped bindings to one component instance. RootActivity builds a new
 * component on each getActivityComponent call, so scoped objects live only as long as that
 * component.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Returns the activity given to ActivityModule; the implementation caches it for the
     * component's lifetime.
     */
    Activity getActivity();

    /**
     * One method is needed per concrete class because Dagger injects by the static parameter type.
     * A RootActivity subclass not listed here cannot be injected through this component.
     */
    void inject(AttractDetailActivity activity);

    void inject(MainActivity activity);

    void inject(NewsDetailActivity activity);

    void inject(EnterpriseSvDetailActivity activity);

    void inject(RoadShowDetailActivity activity);

    void inject(LearnZHDActivity activity);

    void inject(ResetPwdActivity activity);

    void inject(WelcomeActivity activity);

    void inject(TalentListActivity activity);

    void inject(ChangeNickNameActivity activity);

    void inject(ForgetPasswordActivity activity);

    void inject(LoginActivity activity);

    void inject(RegisterActivity activity);

    void inject(ResetPasswordActivity activity);

    void inject(BindPhoneActivity activity);

    void inject(SetAvatarActivity activity);

    void inject(UserInfoActivity activity);

    void inject(ServiceJumpSecondActivity activity);

}
