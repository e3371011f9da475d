/*
 * Handles a dialog button by only dismissing the dialog it belongs to, which leaves the user on
 * the application screen with the form as it was.
 */
package lib.app.doctor.ui;

import android.content.DialogInterface;

import com.calvera.doctor.ui.ApplyEditNewActivity;

/**
 * 温馨提示的“继续填写”：关闭提示，留在申请页
 */
public class ContinueEditClickListener implements DialogInterface.OnClickListener {
    public final ApplyEditNewActivity activity;

    public ContinueEditClickListener(ApplyEditNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
