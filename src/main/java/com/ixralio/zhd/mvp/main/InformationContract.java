/*
 * Pairs a Presenter that fetches NewsTitleData through getNotify with a View that only receives
 * the content; no failure callback is declared.
 */
package com.ixralio.zhd.mvp.main;

import com.ixralio.zhd.base.BasePresenter;
import com.ixralio.zhd.base.BaseView;
import com.ixralio.zhd.mvp.bean.NewsTitleData;

public interface InformationContract {

    interface View extends BaseView {

        void showContent(NewsTitleData newsTitleData);

    }

    interface Presenter extends BasePresenter<View> {

        void getNotify();

    }

}
