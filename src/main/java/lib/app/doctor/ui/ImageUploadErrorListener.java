/*
 * Ends a failed photo upload by closing the progress dialog and toasting a fixed prefix plus the
 * server's message. The activity's stored image for that slot is left unchanged, so an earlier
 * successful upload is still what gets submitted.
 */
package lib.app.doctor.ui;

import android.widget.Toast;
import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.doctor.ui.ApplyEditNewActivity;

import lib.app.base.util.ToastUtils;

/**
 * 照片上传失败：关闭进度对话框并提示原因
 */
public class ImageUploadErrorListener implements PostEngine.UploadErrorListener {
    public final ApplyEditNewActivity activity;

    public ImageUploadErrorListener(ApplyEditNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(JSONResultO resultO) {
        activity.dismissProgressDialog();
        ToastUtils.show(activity, "照片上传失败：" + resultO.getMessage(), Toast.LENGTH_LONG);
    }
}
