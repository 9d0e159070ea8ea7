/*
 * Registration contract: the presenter requests a code and registers with number, password and
 * code; the view hears when the code is sent and gets the token on success.
 */
package com.ixralio.zhd.mvp.start;

import com.ixralio.zhd.base.BasePresenter;
import com.ixralio.zhd.base.BaseView;
import com.ixralio.zhd.mvp.bean.TokenBean;

public interface RegisterContract {

    interface View extends BaseView {
        void getMobileCodeSuccess();
        void registSuccess(TokenBean tokenBean);
    }

    interface Presenter extends BasePresenter<View> {
        void doGetMobileCode(String mobile, int type);
        void doRegist(String mobile, String password, String code);
    }

}
