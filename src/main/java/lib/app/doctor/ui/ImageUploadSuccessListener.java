/*
 * Completes a photo upload. It closes the progress dialog, reads the server's result as an Image
 * and stores it in the activity slot chosen by type, where SubmitConsumer later reads the image
 * and its id. A type other than 1, 2 or 3 stores nothing, but the success toast is still shown.
 */
package lib.app.doctor.ui;

import android.widget.Toast;
import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.model.base.entity.Image;
import com.calvera.doctor.ui.ApplyEditNewActivity;

import lib.app.base.util.ToastUtils;

/**
 * 照片上传成功：按类型（1 头像，2 证书1，3 证书2）记下服务器上的图片，提交时带上
 */
public class ImageUploadSuccessListener implements PostEngine.UploadSuccessListener {
    public final ApplyEditNewActivity activity;
    public final int type;

    public ImageUploadSuccessListener(ApplyEditNewActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onSuccess(JSONResultO resultO) {
        activity.dismissProgressDialog();
        Image image = resultO.getObject(Image.class);
        if (type == 1) {
            activity.headImage = image;
        } else if (type == 2) {
            activity.cerImage1 = image;
        } else if (type == 3) {
            activity.cerImage2 = image;
        }
        ToastUtils.show(activity, "上传成功", Toast.LENGTH_SHORT);
    }
}
