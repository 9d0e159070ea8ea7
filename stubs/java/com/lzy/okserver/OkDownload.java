// Stand-in for OkServer 2.x OkDownload (not served by any registry): creates a download task for a request.
package com.lzy.okserver;

import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;

public class OkDownload {

    public static DownloadTask request(String tag, Request<File, ?> request) {
        return new DownloadTask(tag, request);
    }
}
