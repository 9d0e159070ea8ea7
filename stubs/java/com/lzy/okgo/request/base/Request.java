// Stand-in for OkGo 3.x request base class (not served by any registry): builder state (tag, headers)
// and execute(callback), which sends the request through OkHttp 3 and delivers the callback on the Android main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

public abstract class Request<T, R extends Request<T, R>> {

    private static OkHttpClient client;

    protected final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private Object tag;
    private volatile Call call;

    protected Request(String url) {
        this.url = url;
    }

    /**
     * Every request shares one lazily created OkHttpClient with OkHttp's defaults; real OkGo takes
     * its client from OkGo.getInstance(), which the app can configure.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    /** Method, url and body of the OkHttp request; headers and tag are added by execute. */
    protected abstract okhttp3.Request.Builder newBuilder(Handler main, AbsCallback<T> callback);

    public void execute(final AbsCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        try {
            okhttp3.Request.Builder builder = newBuilder(main, callback);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            if (tag != null) {
                builder.tag(tag);
            }
            call = client().newCall(builder.build());
        } catch (RuntimeException e) {
            main.post(() -> callback.onError(Response.<T>error(e)));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                main.post(() -> callback.onError(Response.<T>error(e)));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response response) {
                try (okhttp3.Response raw = response) {
                    if (!raw.isSuccessful()) {
                        throw new IOException("HTTP " + raw.code() + " " + raw.message());
                    }
                    final T body = callback.convertResponse(raw);
                    main.post(() -> callback.onSuccess(Response.success(body)));
                } catch (Throwable t) {
                    main.post(() -> callback.onError(Response.<T>error(t)));
                }
            }
        });
    }

    /** Cancels the call started by execute (used by okserver's DownloadTask.remove()). */
    public void cancel() {
        Call running = call;
        if (running != null) {
            running.cancel();
        }
    }
}
