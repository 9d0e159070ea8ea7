/*
 * Loads a category's list ten items at a time from the app API and passes the pages to the view.
 * getNotify resets the shared page counter to 1 and shows the result as new content. getMoreNotify
 * advances the counter and shows the result as appended content. Both build the same request map,
 * run the call through the scheduler and result-unwrapping transformers, and register the
 * subscription with addSubscribe. Calling getMoreNotify before any getNotify requests page 1,
 * because the counter starts at 0.
 */
package com.ixralio.zhd.mvp.talent;

import com.ixralio.zhd.app.App;
import com.ixralio.zhd.base.RxPresenter;
import com.ixralio.zhd.mvp.bean.ServiceSecondData;
import com.ixralio.zhd.util.RxUtil;
import com.ixralio.zhd.widget.CommonSubscriber;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class TalentListPresenter extends RxPresenter<TalentListContract.View> implements TalentListContract.Presenter {

    @Inject
    public TalentListPresenter() {
    }

    /**
     * Number of the page most recently requested. It is 0 until the first request, getNotify sets
     * it to 1, and each successful getMoreNotify leaves it one higher.
     */
    private int currentPage;

    @Override
    public void getNotify(String categoryId) {
        // Resetting here makes a refresh after several more-loads start again. For example, after
        // pages 1 to 3, getNotify requests page 1 and the next getMoreNotify requests page 2.
        currentPage = 1;
        Map<String,String> map = new HashMap<>();
        map.put("pageNum", "" + currentPage);
        map.put("pageSize", "10");
        map.put("merchantCategoryId", categoryId);
        addSubscribe(App.getAppComponent()
                .getAppApis()
                .getServiceSecondData(map)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<ServiceSecondData>(mView, "请求失败", true) {
                    @Override
                    public void onNext(ServiceSecondData serviceSecondData) {
                        mView.showContent(serviceSecondData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber handles the error first, and the view is then told
                        // the first page failed. The counter stays at 1, so a later more-load asks
                        // for page 2.
                        super.onError(e);
                        mView.getListFaild();
                    }
                }));
    }

    @Override
    public void getMoreNotify(String categoryId) {
        // The counter is raised before the map is built so that pageNum carries the next page. For
        // example, with currentPage 2 this request asks for page 3.
        currentPage++;
        Map<String,String> map = new HashMap<>();
        map.put("pageNum", "" + currentPage);
        map.put("pageSize", "10");
        map.put("merchantCategoryId", categoryId);
        addSubscribe(App.getAppComponent()
                .getAppApis()
                .getServiceSecondData(map)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<ServiceSecondData>(mView, "请求失败", true) {
                    @Override
                    public void onNext(ServiceSecondData serviceSecondData) {
                        mView.showMoreContent(serviceSecondData);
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
