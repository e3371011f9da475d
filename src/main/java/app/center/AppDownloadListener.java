/*
 * Receives one download's callbacks for a single list row and keeps that row's button text in
 * step. Every callback except onDownloading redraws the row, and the adapter works out the row's
 * text from the file on disk. On success the file also goes to the system installer, and on error
 * a toast is chosen by error code.
 */
package app.center;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.calvera.application.ui.AppCenterActivity;
import com.calvera.baselibrary.engine.net.okhttp.download.DownloadManager;
import com.calvera.baselibrary.engine.net.okhttp.download.DownloadTask;
import com.calvera.baselibrary.engine.net.okhttp.download.DownloadTaskListener;

import base.util.ToastUtils;

import java.io.File;

public class AppDownloadListener implements DownloadTaskListener {
    public final AppCenterActivity activity;
    /**
     * The row index is fixed when the listener is created; refreshItem redraws only this row.
     */
    public final int position;

    public AppDownloadListener(AppCenterActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onDownloading(DownloadTask task, long total, long time, String networkSpeed) {

    }

    @Override
    public void onDownloadSuccess(DownloadTask task, File file) {
        this.activity.adapter.refreshItem(this.activity.listView, position);
        // 下载成功后，需要安装APP
        Uri uri = Uri.fromFile(file);
        // An ACTION_VIEW intent with the APK MIME type and a file Uri opens the package installer;
        // FLAG_ACTIVITY_NEW_TASK starts it in a new task.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        this.activity.startActivity(intent);
    }

    @Override
    public void onError(DownloadTask task, int errorCode) {
        this.activity.adapter.refreshItem(this.activity.listView, position);
        // The network and storage codes from DownloadManager each get their own message, and any
        // other code gets the generic one.
        switch (errorCode) {
            case DownloadManager.ERROR_NETWORK:
                ToastUtils.show(this.activity, "下载失败!网络异常!请稍后重试。", Toast.LENGTH_LONG);
                break;
            case DownloadManager.ERROR_STORAGE:
                ToastUtils.show(this.activity, "下载失败!外部存储卡读写异常!请稍后重试。", Toast.LENGTH_LONG);
                break;
            default:
                ToastUtils.show(this.activity, "下载失败!请稍后重试。", Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onPause(DownloadTask task, long total, long time, String networkSpeed) {
        this.activity.adapter.refreshItem(this.activity.listView, position);
    }

    @Override
    public void onCancel(DownloadTask task) {
        this.activity.adapter.refreshItem(this.activity.listView, position);
    }
}
