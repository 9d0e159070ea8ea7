/*
 * Fetches one news item's details by id and shows them through the view's showContent. The request
 * passes through RxUtil's scheduler and result transformers, and addSubscribe ties the
 * subscription to the presenter.
 */
package com.ixralio.zhd.mvp.news;

import com.ixralio.zhd.app.App;
import com.ixralio.zhd.base.RxPresenter;
import com.ixralio.zhd.mvp.bean.NewsDetailsData;
import com.ixralio.zhd.util.RxUtil;
import com.ixralio.zhd.widget.CommonSubscriber;

import javax.inject.Inject;

public class NewsDetailPresenter extends RxPresenter<NewsDetailContract.View>
        implements NewsDetailContract.Presenter{

    @Inject
    public NewsDetailPresenter(){

    }

    @Override
    public void getNotify(String id) {
        addSubscribe(App.getAppComponent().getAppApis().getNewDetail(id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<NewsDetailsData>(mView,"请求失败",true) {
                    @Override
                    public void onNext(NewsDetailsData data) {
                        mView.showContent(data);
                    }
                }));
    }
}
