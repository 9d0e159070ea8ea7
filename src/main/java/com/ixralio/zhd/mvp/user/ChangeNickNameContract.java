/*
 * Pairs a presenter that submits a new nickname with a view that receives the server's result on
 * success.
 */
package com.ixralio.zhd.mvp.user;

import com.ixralio.zhd.base.BasePresenter;
import com.ixralio.zhd.base.BaseView;
import com.ixralio.zhd.mvp.bean.UploadIconResultBean;

public interface ChangeNickNameContract {

    interface Presenter extends BasePresenter<View> {

        void updateMsg(String nickName);
    }

    interface View extends BaseView {

        void updateSuccess(UploadIconResultBean bean);
    }
}
