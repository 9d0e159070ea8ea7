/*
 * Base subscriber for RxJava requests that turns errors into messages on a BaseView; subclasses
 * supply onNext. A fixed message passed in wins over anything taken from the error. After that
 * come ApiException text, then generic texts for HTTP failures and for everything else. The view's
 * error state is shown only when the flag asks for it.
 */
package com.ixralio.zhd.widget;

import android.text.TextUtils;

import com.ixralio.zhd.app.ApiException;
import com.ixralio.zhd.base.BaseView;

import io.reactivex.subscribers.ResourceSubscriber;
import retrofit2.HttpException;

public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {

    private BaseView view;
    private String errorMsg;
    private boolean isShowErrorState;

    public CommonSubscriber(BaseView view, String errorMsg, boolean isShowErrorState) {
        this.view = view;
        this.errorMsg = errorMsg;
        this.isShowErrorState = isShowErrorState;
    }

    @Override
    public void onError(Throwable e) {
        // Without a view there is nowhere to show the error, so it is dropped silently.
        if (view == null) {
            return;
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            view.showErrorMsg(errorMsg);
        } else if (e instanceof ApiException) {
            view.showErrorMsg(e.getMessage());
        } else if (e instanceof HttpException) {
            view.showErrorMsg("数据加载失败ヽ(≧Д≦)ノ");
        } else {
            view.showErrorMsg("未知错误ヽ(≧Д≦)ノ");
        }
        // The error state is applied after the message, and only when the constructor flag is set.
        if (isShowErrorState) {
            view.stateError();
        }
    }

    /**
     * Completion needs no handling here; subclasses may override it.
     */
    @Override
    public void onComplete() {

    }
}
