/*
 * Pairs the news-detail view and presenter. getNotify takes an id, and the view's showContent
 * receives the loaded NewsDetailsData.
 */
package com.ixralio.zhd.mvp.news;

import com.ixralio.zhd.base.BasePresenter;
import com.ixralio.zhd.base.BaseView;
import com.ixralio.zhd.mvp.bean.NewsDetailsData;

public interface NewsDetailContract {
    interface View extends BaseView{
        void showContent(NewsDetailsData detailsData);
    }

    interface Presenter extends BasePresenter<NewsDetailContract.View>{
        void getNotify(String id);
    }
}
