/*
 * Sends a login request to the user-center API and passes the returned token to the view. A
 * progress dialog is shown before the request and is hidden here only on failure.
 */
package com.ixralio.zhd.mvp.start;

import com.ixralio.zhd.app.App;
import com.ixralio.zhd.base.RxPresenter;
import com.ixralio.zhd.mvp.bean.LoginBody;
import com.ixralio.zhd.mvp.bean.TokenBean;
import com.ixralio.zhd.ui.user.LoginActivity;
import com.ixralio.zhd.util.RxUtil;
import com.ixralio.zhd.widget.CommonSubscriber;

import javax.inject.Inject;

public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {

    @Inject
    public LoginPresenter() {
    }

    @Override
    public void doLogin(String username, String password) {
        LoginBody loginBody = new LoginBody(password, username);
        ((LoginActivity) mView).showProgressDialog("正在登录");
        // The stream goes through RxUtil's scheduler helper and then its result handler, and the
        // subscription is handed to addSubscribe.
        addSubscribe(App.getAppComponent().getUserCenterApis()
                .loginIn(loginBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<TokenBean>(mView, "", false) {
                    @Override
                    public void onNext(TokenBean tokenBean) {
                        // The username is the one captured from doLogin's argument, not something
                        // read from the response.
                        mView.loginSuccess(tokenBean, username);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first so CommonSubscriber's own error handling
                        // happens before the dialog is closed.
                        super.onError(t);
                        ((LoginActivity) mView).dismissProgressDialog();
                    }
                }));
    }



}
