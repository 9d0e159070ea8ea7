/*
 * Fetches one learn-ZHD content item by id and passes it to the view. The request uses the shared
 * Rx scheduler and result transformers, and the subscription is registered with the base
 * presenter.
 */
package com.ixralio.zhd.mvp.setting;

import com.ixralio.zhd.app.App;
import com.ixralio.zhd.base.RxPresenter;
import com.ixralio.zhd.mvp.bean.LearnZhdContentData;
import com.ixralio.zhd.util.RxUtil;
import com.ixralio.zhd.widget.CommonSubscriber;

import javax.inject.Inject;

public class WebFragmentPresenter extends RxPresenter<WebFragmentContract.View>
        implements WebFragmentContract.Presenter {

    @Inject
    public WebFragmentPresenter() {

    }


    @Override
    public void getNotify(String id) {

        // The id goes directly to getLearnZHDContent; errors reach CommonSubscriber with the
        // "获取数据失败" message.
        addSubscribe(App.getAppComponent().getAppApis()
                .getLearnZHDContent(id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<LearnZhdContentData>(mView,"获取数据失败",true) {
                    @Override
                    public void onNext(LearnZhdContentData learnZhdContentData) {
                        mView.showContent(learnZhdContentData);
                    }
                }));
    }
}
