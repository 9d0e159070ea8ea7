/*
 * Provides RxJava transformers for network calls. One runs work on the io scheduler and delivers
 * results on the main thread; the other unwraps the server's response envelope. Code 200 yields
 * the data. Code 401 also clears the saved token and sends a broadcast to TokenMessageReceiver.
 * Every non-200 code ends the stream with an ApiException that carries the message and code.
 */
package com.ixralio.zhd.util;

import android.content.Intent;

import com.ixralio.zhd.app.ApiException;
import com.ixralio.zhd.app.App;
import com.ixralio.zhd.mvp.bean.HdHttpResponse;
import com.ixralio.zhd.receiver.TokenMessageReceiver;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {

    private static final int CODE_SUCCESS = 200;
    private static final int CODE_TOKEN_EXPIRED = 401;

    /**
     * 统一线程处理
     */
    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        return flowable -> flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 统一返回结果处理
     */
    public static <T> FlowableTransformer<HdHttpResponse<T>, T> handleHdResult() {
        return httpResponseFlowable -> httpResponseFlowable.flatMap(new Function<HdHttpResponse<T>, Flowable<T>>() {
            @SuppressWarnings("unchecked")
            @Override
            public Flowable<T> apply(HdHttpResponse<T> response) {
                // On success the data is emitted once. A null payload is replaced by a bare Object
                // under an unchecked cast, so onNext still fires once for an empty success.
                if (response.getCode() == CODE_SUCCESS) {
                    T data = response.getData();
                    // RxJava 不允许 onNext(null)，无数据时用占位对象
                    return Flowable.just(data != null ? data : (T) new Object());
                }
                // On 401 the stored token is blanked in shared preferences before the broadcast,
                // and the error below is still emitted afterwards.
                if (response.getCode() == CODE_TOKEN_EXPIRED) {
                    SpUtils.saveString(App.getInstance(), "token", "");
                    App.getInstance().sendBroadcast(new Intent(App.getInstance(), TokenMessageReceiver.class));
                }
                return Flowable.error(new ApiException(response.getMsg(), response.getCode()));
            }
        });
    }
}
