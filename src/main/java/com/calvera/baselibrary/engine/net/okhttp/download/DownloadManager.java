/*
 * Runs each download task on PostEngine's shared pool, keyed by the task id or, if there is none,
 * by its URL, and releases the key when the download ends. download streams the response body to
 * the task's file, reports progress at most every 500 ms, and ends with success, pause, cancel or
 * error, each delivered on the main thread and shown in the task's notification. Adding a task
 * whose key is still running pauses the running task by flagging it and cancelling its call.
 */
package com.calvera.baselibrary.engine.net.okhttp.download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.calvera.baselibrary.engine.net.ApiClient;
import com.calvera.baselibrary.engine.net.PostEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads files with okhttp on a background thread, shows each task's progress in a
 * notification and answers its listener on the main thread. A URL without a host is on the app's
 * server. Adding a task whose id is still downloading pauses that download.
 */
public class DownloadManager {

    /**
     * onError codes: storage for folder or write failures, network for request or read failures.
     */
    public static final int ERROR_STORAGE = 7;
    public static final int ERROR_NETWORK = 8;
    public static final String CHANNEL = "download";

    public static final DownloadManager INSTANCE = new DownloadManager();

    /**
     * Downloads in progress, by key; every access synchronizes on the map itself.
     */
    public final Map<String, DownloadTask> tasks = new HashMap<>();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void addDownloadTask(DownloadTask task) {
        // A task without an id is keyed by its URL, so two such tasks for the same URL count as
        // one download.
        String key = task.id != null ? task.id : task.url;
        synchronized (tasks) {
            DownloadTask running = tasks.get(key);
            // The second add starts nothing and drops the new task object: it flags the running
            // task as paused and cancels its call, and download then reports onPause.
            if (running != null) {
                running.paused = true;
                if (running.call != null) {
                    running.call.cancel();
                }
                return;
            }
            // The key stays taken until the background run finishes, so adds in between pause the
            // download instead of starting a duplicate.
            tasks.put(key, task);
        }
        PostEngine.executor.execute(() -> {
            download(task);
            // Removed after download returns, whichever way it ended, so adding the same key later
            // starts a fresh download.
            synchronized (tasks) {
                tasks.remove(key);
            }
        });
    }

    public void download(DownloadTask task) {
        File file = task.getFile();
        long start = System.currentTimeMillis();
        long done = 0;
        long reported = 0;
        // Records which phase a failure belongs to; it switches between network and storage around
        // each read and write, so the catch reports where the loop stopped.
        int error = ERROR_NETWORK;
        try {
            task.call = PostEngine.client.newCall(new Request.Builder().url(HttpUrl.get(ApiClient.baseUrl()).resolve(task.url)).build());
            // Handles a pause that arrived after the task was stored but before its call existed:
            // cancelling now makes execute fail at once, and the catch reports a pause.
            if (task.paused) {
                task.call.cancel();
            }
            try (Response response = task.call.execute()) {
                // A non-2xx status is reported as ERROR_NETWORK, since error has not switched yet.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                error = ERROR_STORAGE;
                // Creates missing parent folders; a folder that cannot be made fails with
                // ERROR_STORAGE.
                if (!file.getParentFile().isDirectory() && !file.getParentFile().mkdirs()) {
                    throw new IOException("no folder " + file.getParent());
                }
                // The file is opened fresh and truncated, so a paused task that is added again
                // downloads from the start.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    while (true) {
                        error = ERROR_NETWORK;
                        int n = in.read(buffer);
                        if (n < 0) {
                            break;
                        }
                        error = ERROR_STORAGE;
                        out.write(buffer, 0, n);
                        done += n;
                        long time = System.currentTimeMillis() - start;
                        // Reports at most once per 500 ms of elapsed time, so the last bytes are
                        // not reported unless that window has passed.
                        if (time - reported >= 500) {
                            reported = time;
                            // A final copy for the lambdas, which cannot capture the changing
                            // done.
                            long total = done;
                            notify(task, "已下载" + total / 1024 + "KB");
                            main(() -> task.listener.onDownloading(task, total, time, speed(total, time)));
                        }
                    }
                }
            }
            notify(task, "下载完成");
            main(() -> task.listener.onDownloadSuccess(task, file));
        } catch (IOException | RuntimeException e) {
            long total = done, time = System.currentTimeMillis() - start;
            // A cancelled call counts as a deliberate stop: paused tasks report onPause with the
            // bytes received so far and other tasks onCancel. Any other failure reports the error
            // code of its phase.
            if (task.call != null && task.call.isCanceled()) {
                notify(task, task.paused ? "已暂停" : "已取消");
                main(() -> {
                    if (task.paused) {
                        task.listener.onPause(task, total, time, speed(total, time));
                    } else {
                        task.listener.onCancel(task);
                    }
                });
            } else {
                int code = error;
                notify(task, "下载失败");
                main(() -> task.listener.onError(task, code));
            }
        }
    }

    /**
     * Whole KB per second, with the bytes divided down first: 5242880 bytes in 2000 ms gives 5120
     * * 1000 / 2000 = 2560KB/s; max(1, millis) avoids dividing by zero when no time has passed.
     */
    public static String speed(long bytes, long millis) {
        return bytes / 1024 * 1000 / Math.max(1, millis) + "KB/s";
    }

    public static void main(Runnable runnable) {
        ApiClient.MAIN.post(runnable);
    }

    /** Shows the task's state in its notification, when it has one. */
    public static void notify(DownloadTask task, String text) {
        // A task without a context downloads without a notification and gets listener callbacks
        // only.
        if (task.context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) task.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist from API 26; creating the same channel id again does not add
        // a second channel, so calling this on every notify keeps one channel.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "下载", NotificationManager.IMPORTANCE_LOW));
        }
        // The notification id is the hash of the file path, so each update for one file replaces
        // its earlier notification.
        manager.notify(task.getFile().getAbsolutePath().hashCode(), new NotificationCompat.Builder(task.context, CHANNEL)
                .setSmallIcon(task.icon).setContentTitle(task.title).setContentText(text).build());
    }
}
