/*
 * Fetches one ActRolDetailData record by id and passes it to the view. It uses the shared Rx
 * scheduler and result transformers and registers the subscription with the base presenter.
 */
package com.ixralio.zhd.mvp.roadshow;

import com.ixralio.zhd.app.App;
import com.ixralio.zhd.base.RxPresenter;
import com.ixralio.zhd.mvp.bean.ActRolDetailData;
import com.ixralio.zhd.util.RxUtil;
import com.ixralio.zhd.widget.CommonSubscriber;

import javax.inject.Inject;

public class RoadShowDetailPresenter extends RxPresenter<RoadShowDetailContract.View>
        implements RoadShowDetailContract.Presenter {

    @Inject
    public RoadShowDetailPresenter() {

    }

    @Override
    public void getNotify(String id) {
        // Unlike the map-based requests in the other presenters, the id is passed to the API
        // method directly.
        addSubscribe(App.getAppComponent().getAppApis()
                .getActRolDetail(id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<ActRolDetailData>(mView,"请求失败",true) {
                    @Override
                    public void onNext(ActRolDetailData roadShowData) {
                        // Called only with the value that handleHdResult has unwrapped; errors go
                        // to CommonSubscriber.
                        mView.showContent(roadShowData);
                    }
                }));
    }
}
