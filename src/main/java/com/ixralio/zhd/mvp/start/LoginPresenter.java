package com.ixralio.zhd.mvp.start;

import com.ixralio.zhd.app.App;
import com.ixralio.zhd.base.RxPresenter;
import com.ixralio.zhd.mvp.bean.LoginBody;
import com.ixralio.zhd.mvp.bean.TokenBean;
import com.ixralio.zhd.ui.user.LoginActivity;
import com.ixralio.zhd.util.RxUtil;
import com.ixralio.zhd.widget.CommonSubscriber;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {

    @Inject
    public LoginPresenter() {
    }

    @Override
    public void doLogin(String username, String password) {
        Map<String,String> test = new HashMap<String,String>();
        test.put("userName", username);
        test.put("passWord", password);
        LoginBody loginBody = new LoginBody(password, username);
        ((LoginActivity) mView).showProgressDialog("\u6b63\u5728\u767b\u5f55");
        addSubscribe(App.getAppComponent().getUserCenterApis()
                .loginIn(loginBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<TokenBean>(mView, "", false) {
                    @Override
                    public void onNext(TokenBean tokenBean) {
                        mView.loginSuccess(tokenBean, username);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ((LoginActivity) mView).dismissProgressDialog();
                    }
                }));
    }



}
