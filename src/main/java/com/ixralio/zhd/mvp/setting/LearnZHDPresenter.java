/*
 * Loads the learn-ZHD title list in a single request and passes it to the view. Each call resets
 * paging to the first page, so repeated calls fetch the same page again rather than moving on.
 */
package com.ixralio.zhd.mvp.setting;

import com.ixralio.zhd.app.App;
import com.ixralio.zhd.base.RxPresenter;
import com.ixralio.zhd.mvp.bean.LearnZHDTitleData;
import com.ixralio.zhd.util.RxUtil;
import com.ixralio.zhd.widget.CommonSubscriber;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class LearnZHDPresenter extends RxPresenter<LearnZHDContract.View>
        implements LearnZHDContract.Presenter {

    /**
     * Page number sent with the request; getNotify is the only code shown that sets it, and it
     * sets it to 1.
     */
    private int currentPage;

    @Inject
    public LearnZHDPresenter(){
    }

    @Override
    public void getNotify() {
        currentPage = 1;
        Map<String,String> map = new HashMap<>();
        // Numbers are sent as strings because the query is a string map. Page 1 with a page size
        // of 100 asks for up to 100 titles at once.
        map.put("pageNum",currentPage + "");
        map.put("pageSize","100");

        addSubscribe(App.getAppComponent().getAppApis()
                .getLearnZHD(map)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<LearnZHDTitleData>(mView,"获取数据失败"
                ,true){
                    @Override
                    public void onNext(LearnZHDTitleData learnZHDTitleData) {
                        mView.showContent(learnZHDTitleData);
                    }
                }));
    }
}
