/*
 * Fetches the service list for a given id and hands it to the view through getServiceListSuccess.
 * The request passes through RxUtil's scheduler and result transformers, and addSubscribe records
 * the subscription with the base presenter.
 */
package com.ixralio.zhd.mvp.main;

import com.ixralio.zhd.app.App;
import com.ixralio.zhd.base.RxPresenter;
import com.ixralio.zhd.mvp.bean.ServiceJumpSecondData;
import com.ixralio.zhd.util.RxUtil;
import com.ixralio.zhd.widget.CommonSubscriber;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ServiceJumpSecondPresenter extends RxPresenter<ServiceJumpSecondContract.View>
        implements ServiceJumpSecondContract.Presenter{

    @Inject
    public ServiceJumpSecondPresenter(){

    }

    @Override
    public void getServiceListById(String id) {
        Map<String,String> map = new HashMap<>();
        // The id goes into a one-entry map under the key "pid". A HashMap accepts a null value, so
        // a null id is passed on as is.
        map.put("pid",id);
        addSubscribe(App.getAppComponent().getAppApis().getServiceListById(map)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<ServiceJumpSecondData>(mView,"",true) {
                    // Only success is overridden here, so any error is left to CommonSubscriber's
                    // own onError handling.
                    @Override
                    public void onNext(ServiceJumpSecondData data) {
                        mView.getServiceListSuccess(data);
                    }
                }));
    }
}
