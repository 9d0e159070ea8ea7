/*
 * Loads one service detail record by id and passes it to the attached view. The request goes
 * through the shared Rx scheduler and result transformers, and its subscription is registered with
 * the base presenter.
 */
package com.ixralio.zhd.mvp.otherservice;

import com.ixralio.zhd.app.App;
import com.ixralio.zhd.base.RxPresenter;
import com.ixralio.zhd.mvp.bean.ServiceDetailsData;
import com.ixralio.zhd.util.RxUtil;
import com.ixralio.zhd.widget.CommonSubscriber;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class EnterpriceSvDetailPresenter extends RxPresenter<EnterpriceSvDetailContract.View>
        implements EnterpriceSvDetailContract.Presenter {

    @Inject
    public EnterpriceSvDetailPresenter() {

    }

    @Override
    public void getNotify(String id) {
        // The API takes its query as a string map, so the id travels as the "id" entry.
        Map<String,String> map = new HashMap<>();
        map.put("id",id);
        addSubscribe(App.getAppComponent().getAppApis().getServiceDetail(map)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<ServiceDetailsData>(mView,"请求失败",true) {
                    @Override
                    public void onNext(ServiceDetailsData serviceDetailsData) {
                        // Receives the value after handleHdResult has unwrapped the response;
                        // failures go to CommonSubscriber, which is given the "请求失败" message.
                        mView.showContent(serviceDetailsData);
                    }
                }));
    }
}
