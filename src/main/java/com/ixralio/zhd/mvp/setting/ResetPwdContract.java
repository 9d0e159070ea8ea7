/*
 * Contract for changing the password: the presenter sends the old and new passwords, and the view
 * hears of success through changeSuccess.
 */
package com.ixralio.zhd.mvp.setting;

import com.ixralio.zhd.base.BasePresenter;
import com.ixralio.zhd.base.BaseView;

public interface ResetPwdContract {
    interface Presenter extends BasePresenter<View>{
        /**
         * 上传新密码
         * @param newPwd 新密码
         */
        void uploadNewPwd(String oldPwd,String newPwd);
    }

    interface View extends BaseView{
        void changeSuccess();
    }
}
