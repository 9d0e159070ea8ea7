/*
 * The Presenter loads a first page and further pages of HuodongData. The View gets a success
 * callback for each load and a failure callback only for load-more.
 */
package com.ixralio.zhd.mvp.main;

import com.ixralio.zhd.base.BasePresenter;
import com.ixralio.zhd.base.BaseView;
import com.ixralio.zhd.mvp.bean.HuodongData;

public interface HuodongContract {

    interface View extends BaseView {

        void getNewsDataSuccess(HuodongData huodongData);

        void getMoreNewsDataSuccess(HuodongData huodongData);

        void getMoreListFailed();

    }

    interface Presenter extends BasePresenter<View> {

        void getHuodongData();

        void getMoreHuodongData();

    }

}
