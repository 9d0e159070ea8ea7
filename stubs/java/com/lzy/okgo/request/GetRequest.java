// Stand-in for OkGo 3.x GetRequest (not served by any registry): a GET of its url.
package com.lzy.okgo.request;

import android.os.Handler;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder newBuilder(Handler main, AbsCallback<T> callback) {
        return new okhttp3.Request.Builder().url(url).get();
    }
}
