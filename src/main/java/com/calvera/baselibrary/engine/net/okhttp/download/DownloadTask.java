/*
 * Gathers a download's settings in public fields set through Builder, next to the call and paused
 * flag that change while it runs. Builder writes straight into one task object, so build returns
 * that same object and any setter called afterwards still changes it.
 */
package com.calvera.baselibrary.engine.net.okhttp.download;

import android.content.Context;

import java.io.File;

import okhttp3.Call;

/**
 * One file to download: where from, where to, the notification that shows it and its listener.
 */
public class DownloadTask {
    public String id;
    public String url;
    public String saveDirPath;
    public String fileName;
    public Context context;
    public String title;
    public int icon;
    public DownloadTaskListener listener;
    /** The running request; paused is set when DownloadManager stops it on purpose. */
    public volatile Call call;
    public volatile boolean paused;

    /**
     * Builds the target path from saveDirPath and fileName on each call without touching the disk;
     * fileName must be set first.
     */
    public File getFile() {
        return new File(saveDirPath, fileName);
    }

    public static class Builder {
        public final DownloadTask task = new DownloadTask();

        public Builder setId(String id) {
            task.id = id;
            return this;
        }

        public Builder setUrl(String url) {
            task.url = url;
            return this;
        }

        public Builder setSaveDirPath(String saveDirPath) {
            task.saveDirPath = saveDirPath;
            return this;
        }

        public Builder setFileName(String fileName) {
            task.fileName = fileName;
            return this;
        }

        public Builder setNotificationConfig(Context context, String title, int icon) {
            // Keeps the application context instead of the one passed, so the task does not hold
            // on to an Activity.
            task.context = context.getApplicationContext();
            task.title = title;
            task.icon = icon;
            return this;
        }

        public Builder setListener(DownloadTaskListener listener) {
            task.listener = listener;
            return this;
        }

        public DownloadTask build() {
            return task;
        }
    }
}
