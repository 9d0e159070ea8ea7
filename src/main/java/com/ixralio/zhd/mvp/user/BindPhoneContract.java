/*
 * Pairs a presenter that requests an SMS code for a number and submits a new number with its code,
 * with a view told of each success.
 */
package com.ixralio.zhd.mvp.user;

import com.ixralio.zhd.base.BasePresenter;
import com.ixralio.zhd.base.BaseView;
import com.ixralio.zhd.mvp.bean.UpdateMobileBean;

public interface BindPhoneContract {

    interface Presenter extends BasePresenter<View> {
        void doGetMobileCode(String mobile,int type);
        void doPostUpdateMobile(String mobileStr, String code);
    }

    interface View extends BaseView {
        void updateMobile(UpdateMobileBean bean);
        void getMobileCodeSuccess();
    }
}
