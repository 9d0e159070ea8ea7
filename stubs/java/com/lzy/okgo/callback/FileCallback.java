// Stand-in for OkGo 3.x FileCallback (not served by any registry): writes the response body to a file named after
// the URL's last path segment in the app's external cache dir (internal cache dir when there is none), reporting
// downloadProgress on the main thread; a partly written file is deleted on failure. The application Context is
// taken from android.app.ActivityThread.currentApplication(), since the code never calls an OkGo init.
package com.lzy.okgo.callback;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        Application app = ActivityThread.currentApplication();
        File folder = app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir();
        List<String> segments = response.request().url().pathSegments();
        String name = segments.get(segments.size() - 1);
        File file = new File(folder, name.isEmpty() ? "download" : name);

        final Handler main = new Handler(Looper.getMainLooper());
        final Progress progress = new Progress();
        ResponseBody body = response.body();
        progress.url = response.request().url().toString();
        progress.fileName = file.getName();
        progress.filePath = file.getPath();
        progress.totalSize = body.contentLength();
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
                if (progress.add(count)) {
                    main.post(() -> downloadProgress(progress));
                }
            }
        } catch (Throwable t) {
            file.delete();
            throw t;
        }
        if (progress.status != Progress.FINISH) {
            progress.totalSize = progress.currentSize;
            progress.fraction = 1f;
            progress.status = Progress.FINISH;
            main.post(() -> downloadProgress(progress));
        }
        return file;
    }
}
