/*
 * Pairs a paged-list presenter, which loads a first page or the next page for a category id, with
 * a view that gets the first page, appended pages, or a separate failure callback for each.
 */
package com.ixralio.zhd.mvp.talent;

import com.ixralio.zhd.base.BasePresenter;
import com.ixralio.zhd.base.BaseView;
import com.ixralio.zhd.mvp.bean.ServiceSecondData;

public interface TalentListContract {

    interface Presenter extends BasePresenter<View> {
        void getNotify(String categoryId);
        void getMoreNotify(String id);
    }

    interface View extends BaseView {
        void getListFaild();
        void getMoreListFailed();
        void showContent(ServiceSecondData serviceSecondData);
        void showMoreContent(ServiceSecondData serviceSecondData);
    }
}
