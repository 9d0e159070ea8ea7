/*
 * Splash-screen contract: the presenter checks the app version and runs a start-up delay, and the
 * view either goes home or shows an update prompt.
 */
package com.ixralio.zhd.mvp.start;

import com.ixralio.zhd.base.BasePresenter;
import com.ixralio.zhd.base.BaseView;
import com.ixralio.zhd.mvp.bean.VersionCheckInfo;

public interface WelcomeContract {

    interface View extends BaseView {
        void jumpToHome();
        void showConfirmDownloadDialog(VersionCheckInfo info);
    }

    interface Presenter extends BasePresenter<View> {
        void startInterval();

        void checkVersion();
    }

}
