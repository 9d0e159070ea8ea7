/*
 * Pairs a presenter that fetches user info and logs out with a view that receives the user bean or
 * a logout success.
 */
package com.ixralio.zhd.mvp.user;

import com.ixralio.zhd.base.BasePresenter;
import com.ixralio.zhd.base.BaseView;
import com.ixralio.zhd.mvp.bean.UserBean;

public interface UserInfoContract {

    interface Presenter extends BasePresenter<View> {

        void getNotify();
        void doLogout();
    }

    interface View extends BaseView {

        void showContent(UserBean bean);

        void doLogoutSuccess();

    }
}
