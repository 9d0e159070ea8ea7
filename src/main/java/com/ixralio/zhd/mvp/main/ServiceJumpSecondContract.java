/*
 * Pairs a view with a presenter for a service list looked up by id. getServiceListById starts the
 * request, and the view is told of the ServiceJumpSecondData result or of failure.
 */
package com.ixralio.zhd.mvp.main;

import com.ixralio.zhd.base.BasePresenter;
import com.ixralio.zhd.base.BaseView;
import com.ixralio.zhd.mvp.bean.ServiceJumpSecondData;

public interface ServiceJumpSecondContract {
    interface View extends BaseView{
        void getServiceListSuccess(ServiceJumpSecondData serviceJumpSecondData);
        void getServiceListFailed();
    }

    interface Presenter extends BasePresenter<ServiceJumpSecondContract.View>{
        void getServiceListById(String id);
    }
}
