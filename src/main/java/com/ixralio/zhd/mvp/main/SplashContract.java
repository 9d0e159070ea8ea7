/*
 * Pairs the splash view and presenter. getData triggers the load, and the view only has a success
 * callback that receives SplashData.
 */
package com.ixralio.zhd.mvp.main;

import com.ixralio.zhd.base.BasePresenter;
import com.ixralio.zhd.base.BaseView;
import com.ixralio.zhd.mvp.bean.SplashData;

public interface SplashContract {

    interface View extends BaseView{

        void getDataSuccess(SplashData data);

    }

    interface Presenter extends BasePresenter<SplashContract.View>{

        void getData();

    }

}
