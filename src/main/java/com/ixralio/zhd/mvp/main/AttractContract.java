/*
 * Declares the MVP pair for the QiYeRuZhuData list. The Presenter loads a first page, further
 * pages and a tag list. The View gets one success callback and one failure callback for each of
 * those three requests.
 */
package com.ixralio.zhd.mvp.main;

import com.ixralio.zhd.base.BasePresenter;
import com.ixralio.zhd.base.BaseView;
import com.ixralio.zhd.mvp.bean.QiYeRuZhuData;
import com.ixralio.zhd.mvp.bean.TagsBean;

import java.util.List;

public interface AttractContract {

    interface View extends BaseView {

        void getZhaoShangDataSuccess(QiYeRuZhuData qiYeRuZhuData);

        void getListFaild();

        void getMoreZhaoShangDataSuccess(QiYeRuZhuData qiYeRuZhuData);

        void getMoreListFailed();

        void getTagsSuccess(List<TagsBean> tagsBeans);

        void getTagsFailed();

    }

    interface Presenter extends BasePresenter<View> {

        void getQiYeRuZhuData(String name, String rent, String acreage, String labels);

        /**
         * Takes the same four filters as getQiYeRuZhuData because the presenter does not store
         * them, so the caller must pass them again.
         */
        void getMoreQiYeRuZhuData(String name, String rent, String acreage, String labels);

        void getTagsData();

    }

}
