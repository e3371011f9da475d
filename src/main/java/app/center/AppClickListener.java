/*
 * Decides what a tap on a row's install button does: it opens the app if its package is installed,
 * installs a package that has fully downloaded, or queues a download. It reads the row's
 * Application from the activity's adapter list and uses the adapter's file and progress helpers,
 * so a download lands where the adapter later measures it. Download callbacks go to an
 * AppDownloadListener bound to the same position.
 */
package app.center;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.calvera.application.R;
import com.calvera.application.model.entity.Application;
import com.calvera.application.ui.AppCenterActivity;
import com.calvera.baselibrary.engine.net.okhttp.download.DownloadManager;
import com.calvera.baselibrary.engine.net.okhttp.download.DownloadTask;

import app.center.adapter.AppDownloadAdapter;
import base.util.ToastUtils;
import resource.util.AppUtils;

import java.io.File;

public class AppClickListener implements AppDownloadAdapter.OnFileClickListener {

    public final AppCenterActivity activity;

    public AppClickListener(AppCenterActivity activity){
        this.activity = activity;
    }

    public void openOrDownload(int position) {
        String packName;
        try {
            // A null package name or a bad position falls into the catch and leaves packName null,
            // which sends the tap down the download path.
            packName = this.activity.adapter.list.get(position).getPackName().trim();
        } catch (Exception e) {
            e.printStackTrace();
            packName = null;
        }
        if (!(!TextUtils.isEmpty(packName) ? AppUtils.isInstalled(this.activity, packName) : false)) {
            // 需要下载
            AppCenterActivity appCenterActivity = this.activity;
            Application application = appCenterActivity.adapter.list.get(position);
            String title = application.getName();
            String url = application.getMedia().getUrl();
            // 下载应用
            File appFile = appCenterActivity.adapter.getDownloadFile(position);
            // Progress compares the file's length with the listed size, so 100 or more means the
            // file is complete and the install intent fires at once; the task is null because
            // onDownloadSuccess does not read it.
            if (appCenterActivity.adapter.getDownloadProgress(position) >= 100) {
                // 已下载完成,则安装
                new AppDownloadListener(appCenterActivity, position).onDownloadSuccess(null, appFile);
                return;
            }
            // The save directory and file name come from getDownloadFile, so the progress shown in
            // the list is read from this same file.
            DownloadTask task = new DownloadTask.Builder()
                    .setId(application.getId())
                    .setUrl(url)
                    .setSaveDirPath(appFile.getParent())
                    .setFileName(appFile.getName())
                    .setNotificationConfig(appCenterActivity, title, R.mipmap.ic_launcher)
                    .setListener(new AppDownloadListener(appCenterActivity, position))
                    .build();
            DownloadManager.getInstance().addDownloadTask(task);
        } else {
            // 不需要下载
            if (AppUtils.isInstalled(this.activity, packName)) {
                // 已安装,则打开
                Intent launch = this.activity.getPackageManager().getLaunchIntentForPackage(packName);
                // getLaunchIntentForPackage returns null for a package with no launcher activity,
                // and then the tap does nothing.
                if (launch != null) {
                    this.activity.startActivity(launch);
                }
            } else {
                ToastUtils.show(this.activity, "请先安装app", Toast.LENGTH_LONG);
            }
        }
    }
}
