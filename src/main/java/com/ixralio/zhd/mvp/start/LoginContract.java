/*
 * Pairs the login view and presenter: doLogin takes the credentials, and loginSuccess hands back
 * the token bean plus the same username.
 */
package com.ixralio.zhd.mvp.start;

import com.ixralio.zhd.base.BasePresenter;
import com.ixralio.zhd.base.BaseView;
import com.ixralio.zhd.mvp.bean.TokenBean;

public interface LoginContract {

    interface View extends BaseView {
        void loginSuccess(TokenBean bean, String username);
    }

    interface Presenter extends BasePresenter<View> {
        void doLogin(String username, String password);
    }

}
