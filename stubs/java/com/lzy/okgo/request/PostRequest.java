// Stand-in for OkGo 3.x PostRequest (not served by any registry): a POST with a form or multipart body.
package com.lzy.okgo.request;

import android.os.Handler;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.BodyRequest;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder newBuilder(Handler main, AbsCallback<T> callback) {
        return new okhttp3.Request.Builder().url(url).post(body(main, callback));
    }
}
