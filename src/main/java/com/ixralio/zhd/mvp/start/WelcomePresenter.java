/*
 * Runs the splash flow: checkVersion asks the app API for the latest version, then either starts
 * the one-second timer that sends the view home or asks the view to show a download prompt.
 * download and remove manage one OkDownload task held in a field, so remove only affects the task
 * from the latest download call.
 */
package com.ixralio.zhd.mvp.start;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.AppUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.ixralio.zhd.app.App;
import com.ixralio.zhd.base.RxPresenter;
import com.ixralio.zhd.mvp.bean.VersionCheckInfo;
import com.ixralio.zhd.util.RxUtil;
import com.ixralio.zhd.widget.CommonSubscriber;

import io.reactivex.Flowable;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class WelcomePresenter extends RxPresenter<WelcomeContract.View> implements WelcomeContract.Presenter {

    /**
     * Delay in seconds before jumpToHome.
     */
    private static final long INTERVAL_INSTANCE = 1;
    private DownloadTask task;
    @Inject
    public WelcomePresenter() {
    }

    @SuppressLint("CheckResult")
    @Override
    public void startInterval() {
        // 延迟1秒后执行
        addSubscribe(Flowable.timer(INTERVAL_INSTANCE, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .compose(RxUtil.<Long>rxSchedulerHelper())
                .subscribe(tick -> {
                    mView.jumpToHome();
                }));
    }

    @Override
    public void checkVersion() {
        addSubscribe(App.getAppComponent().getAppApis().checkNewVersion()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<VersionCheckInfo>(mView, "", false) {
                    @Override
                    public void onNext(VersionCheckInfo info) {
                        // The check is an exact string match: installed "1.2.0" against server
                        // "1.2.0" goes home, while "1.2.1" or any other difference shows the
                        // prompt. A null server version also shows it, since equals returns false.
                        if (AppUtils.getAppVersionName().equals(info.getVersion())) {
                            startInterval();
                        } else {
                            mView.showConfirmDownloadDialog(info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed check still continues to the home screen after the delay.
                        startInterval();
                    }
                }));
    }




    public void download(String url,DownloadListener mListenerUpdate){
        GetRequest<File> request = OkGo.<File>get(url);
            // The URL also serves as the OkDownload task tag, and save() persists the task before
            // the listener is registered and the download starts.
            task = OkDownload.request(url, request)//
                 .save()//
                .register(mListenerUpdate);
            task.start();
    }
    public void remove(){
        // Does nothing if download was never called.
        if (task != null){
            task.remove();
        }
    }
}
