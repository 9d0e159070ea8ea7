/*
 * Requests the full service list from the API and delivers it to the view through
 * getServiceListSuccess. The observable is switched through RxUtil's scheduler helper and
 * unwrapped by handleHdResult before subscription.
 */
package com.ixralio.zhd.mvp.main;

import com.ixralio.zhd.app.App;
import com.ixralio.zhd.base.RxPresenter;
import com.ixralio.zhd.mvp.bean.ServiceData;
import com.ixralio.zhd.util.RxUtil;
import com.ixralio.zhd.widget.CommonSubscriber;

import javax.inject.Inject;

public class ServicePresenter extends RxPresenter<ServiceContract.View> implements ServiceContract.Presenter{

    @Inject
    public ServicePresenter(){

    }

    @Override
    public void getServiceList() {
        // This call sends no parameters, unlike the id-based lookup in ServiceJumpSecondPresenter.
        addSubscribe(App.getAppComponent().getAppApis().getServiceList()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<ServiceData>(mView,"",true) {
                    // Only onNext is overridden, so failures are handled by CommonSubscriber
                    // alone.
                    @Override
                    public void onNext(ServiceData data) {
                        mView.getServiceListSuccess(data);
                    }
                }));
    }
}
