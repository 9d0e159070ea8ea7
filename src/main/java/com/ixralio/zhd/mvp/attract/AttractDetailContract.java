/*
 * Pairs the presenter and view for attract details: the presenter's getNotify takes an id, and the
 * view receives the resulting AttractDetailData through showContent.
 */
package com.ixralio.zhd.mvp.attract;

import com.ixralio.zhd.base.BasePresenter;
import com.ixralio.zhd.base.BaseView;
import com.ixralio.zhd.mvp.bean.AttractDetailData;

public interface AttractDetailContract {
    interface Presenter extends BasePresenter<View> {
        /**
         * 获取招商详情
         * @param id 招商的id
         */
        void getNotify(String id);
    }

    interface View extends BaseView {
        void showContent(AttractDetailData data);
    }
}
