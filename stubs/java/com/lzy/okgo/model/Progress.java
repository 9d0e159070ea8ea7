// Stand-in for OkGo 3.x model.Progress (not served by any registry): bytes transferred so far, total, fraction,
// speed in bytes per second (measured between reports) and status of an upload or download.
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {

    public static final int NONE = 0;
    public static final int LOADING = 2;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    private static final long REPORT_INTERVAL_NANOS = 200_000_000L;

    public String tag;
    public String url;
    public String fileName;
    public String filePath;
    public float fraction;
    public long totalSize = -1;
    public long currentSize;
    public long speed;
    public int status = NONE;
    public Throwable exception;

    private transient long lastTime = System.nanoTime();
    private transient long lastSize;

    /** Counts transferred bytes; true when the change is due to be reported (every 200 ms and at the end). */
    public boolean add(long count) {
        currentSize += count;
        status = LOADING;
        if (totalSize > 0) {
            fraction = Math.min(1f, currentSize * 1f / totalSize);
        }
        boolean done = totalSize > 0 && currentSize >= totalSize;
        long now = System.nanoTime();
        if (!done && now - lastTime < REPORT_INTERVAL_NANOS) {
            return false;
        }
        speed = (currentSize - lastSize) * 1_000_000_000L / Math.max(1, now - lastTime);
        lastTime = now;
        lastSize = currentSize;
        if (done) {
            status = FINISH;
        }
        return true;
    }

    @Override
    public String toString() {
        return "Progress{status=" + status + ", fraction=" + fraction + ", currentSize=" + currentSize
                + ", totalSize=" + totalSize + ", speed=" + speed + ", filePath=" + filePath + "}";
    }
}
