/*
 * Password-reset contract: the presenter submits a mobile number with the new password, and the
 * view is notified once it succeeds.
 */
package com.ixralio.zhd.mvp.start;

import com.ixralio.zhd.base.BasePresenter;
import com.ixralio.zhd.base.BaseView;

public interface ResetPasswordContract {

    interface View extends BaseView {
        void doRestPasswordSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void doResetPassword(String mobile, String password);
    }

}
