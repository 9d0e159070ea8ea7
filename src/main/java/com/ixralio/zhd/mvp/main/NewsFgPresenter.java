/*
 * Loads one news category's list page by page and passes each result to the view. getNewsData
 * starts over at page 1 and getMoreNewsData asks for the next page; both share currentPage, so a
 * refresh should come before paging for the page numbers to line up. Each request goes through
 * RxUtil's scheduler and result transformers, and its subscription is registered with addSubscribe
 * from RxPresenter.
 */
package com.ixralio.zhd.mvp.main;

import com.ixralio.zhd.app.App;
import com.ixralio.zhd.base.RxPresenter;
import com.ixralio.zhd.mvp.bean.AllNewsData;
import com.ixralio.zhd.util.RxUtil;
import com.ixralio.zhd.widget.CommonSubscriber;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class NewsFgPresenter extends RxPresenter<NewsFgContract.View> implements NewsFgContract.Presenter {

    /**
     * The page most recently asked for. It starts at the int default of 0, so calling
     * getMoreNewsData before any refresh asks for page 1.
     */
    private int currentPage;

    @Inject
    public NewsFgPresenter(){

    }

    @Override
    public void getNewsData(String newsCategoryId) {
        // A refresh resets paging, so later getMoreNewsData calls continue from page 1.
        currentPage = 1;
        Map<String,String> map = new HashMap<>();
        map.put("pageNum",currentPage + "");
        // The page size is fixed at 10 items, and every value, the page number included, is sent
        // as a string.
        map.put("pageSize","10");
        map.put("newsCategoryId",newsCategoryId);
        addSubscribe(App.getAppComponent().getAppApis().getNewsData(map)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<AllNewsData>(mView,"",false) {
                    @Override
                    public void onNext(AllNewsData data) {
                        mView.getNewsDataSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // CommonSubscriber's own error handling runs first, then the view is told
                        // that the first page failed.
                        mView.getListFaild();
                    }


                }));
    }

    @Override
    public void getMoreNewsData(String newsCategoryId) {
        // The page is raised before the request. For example, after a refresh (page 1), two calls
        // ask for pages 2 and 3; if page 3 fails, onError drops it back to 2.
        currentPage++;

        Map<String,String> map = new HashMap<>();
        map.put("pageNum",currentPage + "");
        map.put("pageSize","10");
        map.put("newsCategoryId",newsCategoryId);

        addSubscribe(App.getAppComponent().getAppApis().getNewsData(map)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<AllNewsData>(mView,"",false) {
                    @Override
                    public void onNext(AllNewsData data) {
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
