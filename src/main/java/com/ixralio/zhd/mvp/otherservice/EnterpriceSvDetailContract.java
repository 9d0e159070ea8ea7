/*
 * Pairs a presenter that fetches one service detail record by id with a view that receives it as
 * ServiceDetailsData.
 */
package com.ixralio.zhd.mvp.otherservice;

import com.ixralio.zhd.base.BasePresenter;
import com.ixralio.zhd.base.BaseView;
import com.ixralio.zhd.mvp.bean.ServiceDetailsData;

public interface EnterpriceSvDetailContract {
    interface Presenter extends BasePresenter<View>{
        /**
         * 获取通知
         * @param id 通知的id
         */
        void getNotify(String id);
    }

    interface View extends BaseView{
        void showContent(ServiceDetailsData data);
    }
}
