/*
 * Pairs a Presenter that loads HomeData with a View that gets either the loaded data or a failure
 * callback.
 */
package com.ixralio.zhd.mvp.main;

import com.ixralio.zhd.base.BasePresenter;
import com.ixralio.zhd.base.BaseView;
import com.ixralio.zhd.mvp.bean.HomeData;

public interface HomeContract {

    interface View extends BaseView {

        void getDataSuccess(HomeData homeData);

        void getDataFailed();

    }

    interface Presenter extends BasePresenter<View> {

        void getData();

    }

}
