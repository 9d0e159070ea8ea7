/*
 * Loads HomeData once per getData call and hands the result to the bound view. Success goes to
 * getDataSuccess; any error first runs CommonSubscriber's own handling and then getDataFailed.
 */
package com.ixralio.zhd.mvp.main;

import com.ixralio.zhd.app.App;
import com.ixralio.zhd.base.RxPresenter;
import com.ixralio.zhd.mvp.bean.HomeData;
import com.ixralio.zhd.util.RxUtil;
import com.ixralio.zhd.widget.CommonSubscriber;

import javax.inject.Inject;

public class HomePresenter extends RxPresenter<HomeContract.View> implements HomeContract.Presenter {

    @Inject
    public HomePresenter() {
    }

    @Override
    public void getData() {
        // The request takes no parameters and keeps no state, so each call issues a fresh request
        // registered through addSubscribe.
        addSubscribe(App.getAppComponent().getAppApis().getHomeData()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<HomeData>(mView, "", false) {
                    @Override
                    public void onNext(HomeData homeData) {
                        mView.getDataSuccess(homeData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getDataFailed();
                    }
                }));
    }

}
