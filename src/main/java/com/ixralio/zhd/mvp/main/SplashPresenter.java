/*
 * Loads the splash data from the general-settings endpoint and passes it to the view through
 * getDataSuccess. The request runs through RxUtil's scheduler and result transformers, and its
 * subscription is registered with addSubscribe.
 */
package com.ixralio.zhd.mvp.main;

import com.ixralio.zhd.app.App;
import com.ixralio.zhd.app.HttpHelper;
import com.ixralio.zhd.base.RxPresenter;
import com.ixralio.zhd.mvp.bean.SplashData;
import com.ixralio.zhd.util.RxUtil;
import com.ixralio.zhd.widget.CommonSubscriber;

import javax.inject.Inject;

public class SplashPresenter extends RxPresenter<SplashContract.View> implements SplashContract.Presenter{

    @Inject
    public SplashPresenter(){

    }


    @Override
    public void getData() {
        // The URL is built by joining HttpHelper.BASE_IP, HttpHelper.APP_PORT and a fixed path,
        // with no separator added between them.
        addSubscribe(App.getAppComponent().getAppApis().getGlobalImgUrl(HttpHelper.BASE_IP+HttpHelper.APP_PORT+"/general/getGeneral")
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<SplashData>(mView,"",false) {
                    @Override
                    public void onNext(SplashData data) {
                        mView.getDataSuccess(data);
                    }

                    // This override only delegates to CommonSubscriber, since the splash view has
                    // no failure callback of its own.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
}
