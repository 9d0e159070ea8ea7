/*
 * Fetches user info and logs the user out through the user-center API. Each request runs through
 * the scheduler and result-unwrapping transformers and is registered with addSubscribe. A success
 * passes the user bean to showContent or calls doLogoutSuccess. A failure gets only the base
 * subscriber's handling, so the view receives no failure callback.
 */
package com.ixralio.zhd.mvp.user;

import com.ixralio.zhd.app.App;
import com.ixralio.zhd.base.RxPresenter;
import com.ixralio.zhd.mvp.bean.UserBean;
import com.ixralio.zhd.util.RxUtil;
import com.ixralio.zhd.widget.CommonSubscriber;

import javax.inject.Inject;

public class UserInfoPresenter extends RxPresenter<UserInfoContract.View> implements UserInfoContract.Presenter {

    @Inject
    public UserInfoPresenter() {
    }

    @Override
    public void getNotify() {

        addSubscribe(App.getAppComponent()
                .getUserCenterApis()
                .doGetUserInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<UserBean>(mView, "请求失败", false) {
                    @Override
                    public void onNext(UserBean body) {
                        // The unwrapped user bean is passed to the view unchanged.
                        mView.showContent(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void doLogout() {

        addSubscribe(App.getAppComponent()
                .getUserCenterApis()
                .doLogout()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<Object>(mView, "请求失败", false) {
                    @Override
                    public void onNext(Object body) {
                        // The logout response value is ignored; only its arrival tells the view
                        // the logout succeeded.
                        mView.doLogoutSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
}
