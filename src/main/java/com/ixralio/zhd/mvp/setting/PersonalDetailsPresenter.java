/*
 * Handles logout through the Rx API and uploads an avatar with OkGo wrapped in an RxJava
 * Observable. OkGo's callbacks feed the emitter: upload progress becomes onNext, success becomes
 * onComplete and failure becomes onError. Subscribing shows a progress message first, results are
 * observed on the Android main thread, and the disposable is registered with the base presenter.
 */
package com.ixralio.zhd.mvp.setting;

import com.blankj.utilcode.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.ixralio.zhd.app.App;
import com.ixralio.zhd.app.HttpHelper;
import com.ixralio.zhd.base.RxPresenter;
import com.ixralio.zhd.util.RxUtil;
import com.ixralio.zhd.util.SpUtils;
import com.ixralio.zhd.widget.CommonSubscriber;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PersonalDetailsPresenter extends RxPresenter<PersonalDetailsContract.View>
        implements PersonalDetailsContract.Presenter {

    @Inject
    public PersonalDetailsPresenter() {

    }

    @Override
    public void exit() {
        addSubscribe(App.getAppComponent().getAppApis()
                .logOut()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<Object>(mView,"退出登录失败",true) {
                    @Override
                    public void onNext(Object o) {
                        // The logout result goes to exitSuccess unchanged; failures go to
                        // CommonSubscriber with the "退出登录失败" message.
                        mView.exitSuccess(o);
                    }
                }));
    }

    @Override
    public void upLoadHeadPortroit(String iconPath) {
        // addFileParams takes a list, so the single path is wrapped in a one-element list under
        // the "photo" field.
        List<File> fileList = new ArrayList<>();
        fileList.add(new File(iconPath));
        Observable.create(new ObservableOnSubscribe<Progress>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<Progress> e) {
                // The token header is read from SpUtils each time the Observable is subscribed, so
                // it holds the value stored when the upload starts.
                OkGo.<String>post(HttpHelper.BASE_APP_URL + "user/photo")
                        .tag(this)
                        .headers("token", SpUtils.getString(App.getInstance(),"token"))
                        .addFileParams("photo",fileList)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // Success emits no item, only completion, so the observer's
                                // onComplete drives the success UI.
                                e.onComplete();
                            }

                            @Override
                            public void onError(Response<String> response) {
                                e.onError(response.getException());
                            }

                            @Override
                            public void uploadProgress(Progress progress) {
                                // Each progress report is emitted as an item; the observer only
                                // logs it.
                                e.onNext(progress);
                            }
                        });
            }
        }).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // doOnSubscribe sits below create, so this runs before OkGo's request starts and
                // the progress message appears first.
                mView.showProgress("正在上传头像...");
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Progress>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Adding the disposable to the base presenter lets it be disposed together
                        // with the presenter's other subscriptions.
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(@NonNull Progress progress) {
                        LogUtils.e("uploadProgress: " + progress);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // Failure shows a toast and dismisses the progress, but leaves the icon as
                        // it was.
                        mView.showToastString("上传照片失败");
                        mView.dissmissProgress();
                    }

                    @Override
                    public void onComplete() {
                        mView.showToastString("上传照片完成");
                        mView.dissmissProgress();
                        // Called last, after the progress is dismissed, so the avatar is refreshed
                        // only once the upload has completed.
                        mView.showIcon();
                    }
                });
    }
}
