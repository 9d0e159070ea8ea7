/*
 * Fetches NewsTitleData in a single request and shows it through the bound view. Errors get only
 * CommonSubscriber's handling and reach no view callback.
 */
package com.ixralio.zhd.mvp.main;

import com.ixralio.zhd.app.App;
import com.ixralio.zhd.base.RxPresenter;
import com.ixralio.zhd.mvp.bean.NewsTitleData;
import com.ixralio.zhd.util.RxUtil;
import com.ixralio.zhd.widget.CommonSubscriber;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class InformationPresenter extends RxPresenter<InformationContract.View> implements InformationContract.Presenter {

    @Inject
    public InformationPresenter() {
    }

    @Override
    public void getNotify() {
        Map<String, String> params = new HashMap<>();
        // Always sends page 1 with size 1000, so this presenter keeps no page counter and offers
        // no load-more.
        params.put("pageNum", "1");
        params.put("pageSize", "1000");
        addSubscribe(App.getAppComponent().getAppApis().getNewsTitleData(params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<NewsTitleData>(mView, "", false) {
                    @Override
                    public void onNext(NewsTitleData newsTitleData) {
                        mView.showContent(newsTitleData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the base error handling runs here; the view is not told about the
                        // failure.
                        super.onError(e);
                    }
                }));
    }

}
