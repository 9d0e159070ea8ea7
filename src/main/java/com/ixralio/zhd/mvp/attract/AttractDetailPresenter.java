/*
 * Fetches one AttractDetailData by id and passes it to the attached view. getNotify puts the id in
 * a map, requests it through the component's AppApis, applies RxUtil's scheduler and
 * result-handling transformers, and registers the subscription with addSubscribe so RxPresenter
 * holds it.
 */
package com.ixralio.zhd.mvp.attract;

import com.ixralio.zhd.app.App;
import com.ixralio.zhd.base.RxPresenter;
import com.ixralio.zhd.mvp.bean.AttractDetailData;
import com.ixralio.zhd.util.RxUtil;
import com.ixralio.zhd.widget.CommonSubscriber;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class AttractDetailPresenter extends RxPresenter<AttractDetailContract.View>
        implements AttractDetailContract.Presenter {

    @Inject
    public AttractDetailPresenter() {

    }

    @Override
    public void getNotify(String id) {
        // The API takes its parameters as a map. HashMap accepts null, so a null id is sent as a
        // null value under "id".
        Map<String,String> map = new HashMap<>();
        map.put("id",id);
        addSubscribe(App.getAppComponent().getAppApis().getAttractDetail(map)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<AttractDetailData>(mView,"请求失败",true) {
                    @Override
                    public void onNext(AttractDetailData attractDetailData) {
                        mView.showContent(attractDetailData);
                    }
                }));
    }
}
