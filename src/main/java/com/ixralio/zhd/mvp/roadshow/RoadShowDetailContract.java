/*
 * Pairs a road-show detail presenter, which fetches a record by id, with a view that receives
 * ActRolDetailData.
 */
package com.ixralio.zhd.mvp.roadshow;

import com.ixralio.zhd.base.BasePresenter;
import com.ixralio.zhd.base.BaseView;
import com.ixralio.zhd.mvp.bean.ActRolDetailData;

public interface RoadShowDetailContract {
    interface Presenter extends BasePresenter<View>{
        void getNotify(String id);
    }
    interface View extends BaseView{
        void showContent(ActRolDetailData data);
    }
}
