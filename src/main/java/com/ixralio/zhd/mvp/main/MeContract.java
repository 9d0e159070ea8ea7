/*
 * Pairs a Presenter that loads the user's UserBean with a View that gets either the loaded user or
 * a failure callback.
 */
package com.ixralio.zhd.mvp.main;

import com.ixralio.zhd.base.BasePresenter;
import com.ixralio.zhd.base.BaseView;
import com.ixralio.zhd.mvp.bean.UserBean;

public interface MeContract {

    interface View extends BaseView {

        void getDataSuccess(UserBean userBean);

        void getDataFailed();

    }

    interface Presenter extends BasePresenter<View> {

        void getData();

    }

}
