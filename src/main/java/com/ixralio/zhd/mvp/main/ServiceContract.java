/*
 * Pairs the service-list view with its presenter. getServiceList takes no arguments, and the view
 * receives either the loaded ServiceData or a failure callback.
 */
package com.ixralio.zhd.mvp.main;

import com.ixralio.zhd.base.BasePresenter;
import com.ixralio.zhd.base.BaseView;
import com.ixralio.zhd.mvp.bean.ServiceData;

public interface ServiceContract {

    interface View extends BaseView{

        void getServiceListSuccess(ServiceData serviceData);
        void getServiceListFailed();

    }

    interface Presenter extends BasePresenter<ServiceContract.View>{
        void getServiceList();
    }

}
