/*
 * Menu handler for the exam detail fragment's head image. Picking a photo builds an
 * ACTION_GET_CONTENT intent for images, and open starts it for a result only when some installed
 * app can handle it.
 */
package shared.app.examapply.module.ui.applydetail;

import android.content.Intent;
import android.widget.Toast;

import com.calvera.examapply.xuzhou.fragment.applydetail.ExamApplyDetailFrament;

import shared.app.base.utils.ToastUtils;
import shared.app.resource.view.dialog.BottomMenuDialog;

/**
 * Opens the photo picker, an outside app whose chosen photo comes back to the fragment as
 * RESULT_PHOTO_CHOOSE.
 */
public class HeadImageMenuListener implements BottomMenuDialog.OnMenuClickListener {
    public final ExamApplyDetailFrament fragment;

    public HeadImageMenuListener(ExamApplyDetailFrament fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPickPhoto() {
        open(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
    }

    public void open(Intent intent) {
        // resolveActivity returns null when no app handles the intent; starting it anyway would
        // throw ActivityNotFoundException.
        if (intent.resolveActivity(fragment.context.getPackageManager()) != null) {
            // Started from the fragment, so the fragment's onActivityResult receives the picked
            // image.
            fragment.startActivityForResult(intent, ExamApplyDetailFrament.RESULT_PHOTO_CHOOSE);
        } else {
            ToastUtils.showToast(fragment.context, "未找到可用的应用", Toast.LENGTH_LONG);
        }
    }
}
