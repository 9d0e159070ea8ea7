/*
 * Declares a Presenter that loads a first page and further pages of AllNewsData for a given
 * classId. The View has success and failure callbacks for both kinds of load.
 */
package com.ixralio.zhd.mvp.main;

import com.ixralio.zhd.base.BasePresenter;
import com.ixralio.zhd.base.BaseView;
import com.ixralio.zhd.mvp.bean.AllNewsData;

public interface NewsFgContract {

    interface View extends BaseView {

        void getNewsDataSuccess(AllNewsData allNewsData);

        void getListFaild();

        void getMoreListFailed();

        void getMoreNewsDataSuccess(AllNewsData allNewsData);

    }

    interface Presenter extends BasePresenter<View> {

        void getNewsData(String classId);

        void getMoreNewsData(String classId);

    }

}
