/*
 * Shows upload progress as a whole percentage: 512 of 2048 bytes gives 512 * 100 / 2048 = 25%.
 * Math.max keeps a zero total from dividing by zero, which would throw for long division.
 */
package lib.app.doctor.ui;

import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.doctor.ui.ApplyEditNewActivity;

/**
 * 照片上传中：进度对话框显示已上传的百分比
 */
public class ImageUploadProgressListener implements PostEngine.UploadProgressListener {
    public final ApplyEditNewActivity activity;

    public ImageUploadProgressListener(ApplyEditNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(long written, long total) {
        activity.showProgressDialog("正在上传 " + written * 100 / Math.max(1, total) + "%");
    }
}
