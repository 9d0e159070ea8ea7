/*
 * Sends paged, filtered list requests for QiYeRuZhuData and one tag-list request, and hands each
 * result to the bound view. getQiYeRuZhuData restarts paging at page 1 and getMoreQiYeRuZhuData
 * advances from there, so the first must run before the second. No filters are stored, so the
 * caller passes the same four to both. Each request is registered through addSubscribe and passes
 * through RxUtil's two transformers before its subscriber calls the view.
 */
package com.ixralio.zhd.mvp.main;

import android.text.TextUtils;

import com.ixralio.zhd.app.App;
import com.ixralio.zhd.base.RxPresenter;
import com.ixralio.zhd.mvp.bean.QiYeRuZhuData;
import com.ixralio.zhd.mvp.bean.TagsBean;
import com.ixralio.zhd.util.RxUtil;
import com.ixralio.zhd.widget.CommonSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AttractPresenter extends RxPresenter<AttractContract.View> implements AttractContract.Presenter {

    /**
     * Page last requested. It is 0 before any load and 1 after getQiYeRuZhuData. It goes up by one
     * per load-more and back down by one when a load-more fails.
     */
    private int currentPage;

    @Inject
    public AttractPresenter() {
    }

    @Override
    public void getQiYeRuZhuData(String name, String rent, String acreage, String labels) {
        currentPage = 1;
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", currentPage + "");
        params.put("pageSize", "10");
        // Null or empty filters are left out of the map. With name "park" and the other three
        // empty, the map holds only pageNum, pageSize and name.
        if (!TextUtils.isEmpty(name))
            params.put("name", name);
        if (!TextUtils.isEmpty(rent))
            params.put("rent", rent);
        if (!TextUtils.isEmpty(acreage))
            params.put("acreage", acreage);
        if (!TextUtils.isEmpty(labels))
            params.put("labels", labels);
        addSubscribe(App.getAppComponent().getAppApis().getQiYeRuZhuList(params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<QiYeRuZhuData>(mView, "", true) {
                    @Override
                    public void onNext(QiYeRuZhuData data) {
                        mView.getZhaoShangDataSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base error handling runs first, then the view's failure callback; the
                        // page counter stays at 1.
                        super.onError(e);
                        mView.getListFaild();
                    }
                }));
    }

    @Override
    public void getMoreQiYeRuZhuData(String name, String rent, String acreage, String labels) {
        // Raised before the map is built so the new number is sent. After a first load this sends
        // pageNum 2; with no first load it sends 1, because the counter starts at 0.
        currentPage++;
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", currentPage + "");
        params.put("pageSize", "10");
        if (!TextUtils.isEmpty(name))
            params.put("name", name);
        if (!TextUtils.isEmpty(rent))
            params.put("rent", rent);
        if (!TextUtils.isEmpty(acreage))
            params.put("acreage", acreage);
        if (!TextUtils.isEmpty(labels))
            params.put("labels", labels);
        // Same endpoint and pipeline as the first load, but the subscriber gets false as its last
        // argument and reports to the load-more callbacks.
        addSubscribe(App.getAppComponent().getAppApis().getQiYeRuZhuList(params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<QiYeRuZhuData>(mView, "", false) {
                    @Override
                    public void onNext(QiYeRuZhuData data) {
                        mView.getMoreZhaoShangDataSuccess(data);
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

    @Override
    public void getTagsData() {
        // Requests the tag list with the fixed argument "1" and touches no paging state.
        addSubscribe(App.getAppComponent().getAppApis().getTasList("1")
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<List<TagsBean>>(mView, "", true) {
                    @Override
                    public void onNext(List<TagsBean> list) {
                        mView.getTagsSuccess(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getTagsFailed();
                    }
                }));
    }

}
