package com.calvera.baselibrary.engine.net.okhttp.download;

import java.io.File;

/**
 * Hears one download on the main thread: total is the bytes received so far, time the
 * milliseconds since it started, networkSpeed a text such as "12KB/s".
 */
public interface DownloadTaskListener {

    void onDownloading(DownloadTask task, long total, long time, String networkSpeed);

    void onDownloadSuccess(DownloadTask task, File file);

    /** errorCode: DownloadManager.ERROR_STORAGE (7) or ERROR_NETWORK (8). */
    void onError(DownloadTask task, int errorCode);

    void onPause(DownloadTask task, long total, long time, String networkSpeed);

    void onCancel(DownloadTask task);
}
