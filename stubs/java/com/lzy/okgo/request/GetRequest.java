// Stand-in for OkGo 3.x GetRequest (not served by any registry): a GET whose params go into the query string.
package com.lzy.okgo.request;

import android.os.Handler;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder newBuilder(Handler main, AbsCallback<T> callback) {
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            httpUrl.addQueryParameter(param.getKey(), param.getValue());
        }
        return new okhttp3.Request.Builder().url(httpUrl.build()).get();
    }
}
