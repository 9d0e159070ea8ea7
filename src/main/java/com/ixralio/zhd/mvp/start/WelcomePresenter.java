package com.ixralio.zhd.mvp.start;

import android.annotation.SuppressLint;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.ixralio.zhd.base.RxPresenter;
import com.ixralio.zhd.util.RxUtil;

import io.reactivex.Flowable;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class WelcomePresenter extends RxPresenter<WelcomeContract.View> implements WelcomeContract.Presenter {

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




    public void download(String url,DownloadListener mListenerUpdate){
        GetRequest<File> request = OkGo.<File>get(url)//
                .headers("aaa", "111")//
                .params("bbb", "222");
            task = OkDownload.request(url, request)//
                 .save()//
                .register(mListenerUpdate);
            task.start();
    }
    public void remove(){
        if (task != null){
            task.remove();
        }
    }
}
