/*
 * Pages through HuodongData requests of type "1", twelve per page, and passes each page to the
 * bound view. getHuodongData restarts at page 1 and getMoreHuodongData advances the shared
 * counter, so the first must run before the second for the page numbers to follow on.
 */
package com.ixralio.zhd.mvp.main;

import com.ixralio.zhd.app.App;
import com.ixralio.zhd.base.RxPresenter;
import com.ixralio.zhd.mvp.bean.HuodongData;
import com.ixralio.zhd.util.RxUtil;
import com.ixralio.zhd.widget.CommonSubscriber;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class HuodongPresenter extends RxPresenter<HuodongContract.View> implements HuodongContract.Presenter {

    /**
     * Page last requested. It is 0 before any load and 1 after getHuodongData. It rises by one per
     * load-more and drops by one when a load-more fails.
     */
    private int currentPage;
    private int pageSize = 12;

    @Inject
    public HuodongPresenter() {
    }

    @Override
    public void getHuodongData() {
        currentPage = 1;
        Map<String, String> params = new HashMap<>();
        // The type value "1" is what sets these requests apart from LuYanPresenter's, which sends
        // "2" to the same getHuodong endpoint.
        params.put("type", "1");
        params.put("pageNum", currentPage + "");
        params.put("pageSize", pageSize + "");
        // This first-page subscriber overrides only onNext, so errors get CommonSubscriber's own
        // handling and no view callback runs.
        addSubscribe(App.getAppComponent().getAppApis().getHuodong(params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<HuodongData>(mView, "", false) {
                    @Override
                    public void onNext(HuodongData data) {
                        mView.getNewsDataSuccess(data);
                    }
                }));
    }

    @Override
    public void getMoreHuodongData() {
        // Raised before the map is built, so after a first load the next call sends pageNum 2.
        currentPage++;
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("pageNum", currentPage + "");
        params.put("pageSize", pageSize + "");
        addSubscribe(App.getAppComponent().getAppApis().getHuodong(params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<HuodongData>(mView, "", false) {
                    @Override
                    public void onNext(HuodongData data) {
                        mView.getMoreNewsDataSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // the page was not loaded, so the next attempt requests it again
                        currentPage--;
                        mView.getMoreListFailed();
                    }
                }));
    }

}
