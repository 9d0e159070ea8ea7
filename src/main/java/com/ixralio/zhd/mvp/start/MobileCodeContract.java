/*
 * Contract for the phone-code step: the presenter requests a code for a mobile number and verifies
 * a number and code pair, and the view gets one success callback for each.
 */
package com.ixralio.zhd.mvp.start;

import com.ixralio.zhd.base.BasePresenter;
import com.ixralio.zhd.base.BaseView;

public interface MobileCodeContract {

    interface View extends BaseView {
        void getMobileCodeSuccess();
        void doVerifyCodeSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void doGetMobileCode(String mobile, int type);
        void doVerifyCode(String mobile, String code);
    }

}
