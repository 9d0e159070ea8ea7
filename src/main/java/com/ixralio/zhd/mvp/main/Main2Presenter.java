/*
 * Asks the server for the current app version and starts file downloads through OkDownload.
 * download keeps the task it starts in a field so that remove can act on that same task later;
 * remove before any download does nothing.
 */
package com.ixralio.zhd.mvp.main;

import com.blankj.utilcode.util.AppUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.ixralio.zhd.app.App;
import com.ixralio.zhd.base.RxPresenter;
import com.ixralio.zhd.mvp.bean.VersionCheckInfo;
import com.ixralio.zhd.util.RxUtil;
import com.ixralio.zhd.widget.CommonSubscriber;

import javax.inject.Inject;

public class Main2Presenter extends RxPresenter<Main2Contract.View> implements Main2Contract.Presenter {

    /**
     * Most recently started download. It is null until the first download call, and each call
     * replaces it, so remove reaches only the latest task.
     */
    private DownloadTask task;

    @Inject
    public Main2Presenter() {
    }

    @Override
    public void checkVersion() {
        addSubscribe(App.getAppComponent().getAppApis().checkNewVersion()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<VersionCheckInfo>(mView, "", false) {
                    @Override
                    public void onNext(VersionCheckInfo info) {
                        String newVersion = info.getVersion();
                        // AppUtils reads the installed app's version name, which is compared as a
                        // string with the version from the server.
                        String currentVersion = AppUtils.getAppVersionName();
                        if (!currentVersion.equals(newVersion))
                            ;
                    }
                }));
    }

    @Override
    public void download(String url, DownloadListener listener) {
        // The URL serves both as the task's tag and as the GET request. save stores the task
        // record and register attaches the caller's listener before start begins the transfer.
        task = OkDownload.request(url, OkGo.get(url)).save().register(listener);
        task.start();
    }

    @Override
    public void remove() {
        // Covers the case where download was never called.
        if (task != null)
            task.remove();
    }

}
