// Stand-in for OkServer 2.x DownloadTask (not served by any registry): start() downloads the request through OkGo's
// FileCallback (OkHttp, a real file in the app's cache dir, real progress) and reports onStart/onProgress/onFinish or
// onError to the registered listeners on the main thread; remove() cancels the transfer and reports onRemove.
// save() keeps no database here: the task lives in memory only.
package com.lzy.okserver.download;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadTask {

    private final Request<File, ?> request;
    private final List<DownloadListener> listeners = new ArrayList<>();
    private Progress progress = new Progress();
    private boolean removed;

    public DownloadTask(String tag, Request<File, ?> request) {
        this.request = request;
        progress.tag = tag;
        progress.url = request.getUrl();
    }

    public DownloadTask save() {
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        listeners.add(listener);
        return this;
    }

    public void start() {
        removed = false;
        progress.status = Progress.LOADING;
        for (DownloadListener listener : new ArrayList<>(listeners)) {
            listener.onStart(progress);
        }
        request.execute(new FileCallback() {
            @Override
            public void downloadProgress(Progress p) {
                if (removed) {
                    return;
                }
                p.tag = progress.tag;
                progress = p;
                for (DownloadListener listener : new ArrayList<>(listeners)) {
                    listener.onProgress(progress);
                }
            }

            @Override
            public void onSuccess(Response<File> response) {
                if (removed) {
                    return;
                }
                progress.status = Progress.FINISH;
                for (DownloadListener listener : new ArrayList<>(listeners)) {
                    listener.onFinish(response.body(), progress);
                }
            }

            @Override
            public void onError(Response<File> response) {
                if (removed) {
                    return;
                }
                progress.status = Progress.ERROR;
                progress.exception = response.getException();
                for (DownloadListener listener : new ArrayList<>(listeners)) {
                    listener.onError(progress);
                }
            }
        });
    }

    public void remove() {
        removed = true;
        request.cancel();
        progress.status = Progress.NONE;
        for (DownloadListener listener : new ArrayList<>(listeners)) {
            listener.onRemove(progress);
        }
        listeners.clear();
    }
}
