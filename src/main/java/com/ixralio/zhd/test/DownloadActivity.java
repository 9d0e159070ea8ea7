/*
 * Screen that downloads one file over HTTP on a button tap, shows the progress, and passes the
 * finished file to the installer. download() wraps an OkGo GET with a FileCallback inside an
 * RxJava Observable: progress callbacks become onNext, success becomes onComplete after
 * AppUtils.installApp, and failure becomes onError. The observer switches to the main thread
 * before it updates four TextViews. Its Disposable goes into a shared CompositeDisposable that
 * onPause disposes. numberFormat must be set up in initEventAndData before any progress arrives.
 */
package com.ixralio.zhd.test;

import android.text.format.Formatter;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.ixralio.zhd.R;
import com.ixralio.zhd.base.SimpleActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.NumberFormat;

public class DownloadActivity extends SimpleActivity {

    @BindView(R.id.tvmes)
    TextView mTvMsg;

    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.tv_downloadsize)
    TextView mTvDownloadsize;
    @BindView(R.id.tv_speed)
    TextView mTvspeed;
    /**
     * Created lazily by addDisposable and reset to null by dispose, so each pause drops every
     * subscription and the next download starts in a fresh container.
     */
    private CompositeDisposable compositeDisposable;
    private NumberFormat numberFormat;

    @Override
    protected int getLayout() {
        return R.layout.activity_download;
    }

    @Override
    protected void initEventAndData() {

        // Percent formatter with at least two decimals, so a fraction of 0.4567 prints as 45.67%
        // in an English locale.
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
    }


    @OnClick(R.id.btn_download)
    public void download() {

        // Observable.create runs this body once per subscription, so each tap starts a separate
        // request; the three callbacks below share the one emitter.
        Observable<Progress> download = Observable.create(emitter -> {
            final GetRequest request = OkGo.get("http://121.29.10.1/f3.market.xiaomi.com/download/AppStore/0ff0604fd770f481927d1edfad35675a3568ba656/com.tencent.mobileqq.apk");
            request
                    .execute(new FileCallback() {
                        @Override
                        public void onSuccess(Response<File> response) {
                            File file = response.body();
                            Log.e("AAAA", "FileCallback: onSuccess::" + file.getPath());
                            AppUtils.installApp(file);
                            // Completion is signalled only after installApp has been called, so
                            // the finished text appears after the install request.
                            emitter.onComplete();
                        }

                        @Override
                        public void onError(Response<File> response) {
                            // getException carries the failure that OkGo reported; the observer's
                            // onError receives it on the main thread.
                            emitter.onError(response.getException());
                        }

                        @Override
                        public void downloadProgress(Progress progress) {
                            emitter.onNext(progress);
                        }
                    });
        });

        // observeOn moves each emission to the main thread because the views below may only be
        // touched there; doOnSubscribe sets the status text when the subscription starts.
        download.doOnSubscribe(disposable -> mTvMsg.setText("正在下载中..."))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Progress>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(@NonNull Progress progress) {

                        // formatFileSize turns raw byte counts into a short unit string using the
                        // platform's rounding.
                        String currentSize = Formatter.formatFileSize(getApplicationContext(), progress.currentSize);
                        String totalSize = Formatter.formatFileSize(getApplicationContext(), progress.totalSize);
                        mTvDownloadsize.setText(currentSize + "/" + totalSize);

                        String downloadspeed = Formatter.formatFileSize(getApplicationContext(), progress.speed);
                        mTvspeed.setText(String.format("%s/s", downloadspeed));

                        // fraction is the share downloaded, from 0 to 1, printed through the
                        // percent formatter set up in initEventAndData.
                        mTvProgress.setText(numberFormat.format(progress.fraction));

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        mTvMsg.setText("下载出错");
                    }

                    @Override
                    public void onComplete() {
                        Log.e("AAAA", "Observer: onComplete");
                        mTvMsg.setText("下载完成");
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disposing here stops the observer from updating views once the screen is paused; a later
        // tap subscribes again into a new container.
        dispose();
    }

    public void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }

}
