/*
 * Contract for the personal-details screen: the presenter logs out and uploads an avatar from a
 * file path, and the view gets logout, progress, toast and icon-refresh callbacks.
 */
package com.ixralio.zhd.mvp.setting;

import com.ixralio.zhd.base.BasePresenter;
import com.ixralio.zhd.base.BaseView;

public interface PersonalDetailsContract {
    interface Presenter extends BasePresenter<View>{
        void exit();
        void upLoadHeadPortroit(String iconPath);
    }

    interface View extends BaseView{
        void exitSuccess(Object o);
        void showProgress(String upload);
        void showToastString(String s);
        void dissmissProgress();
        void showIcon();
    }
}
