/*
 * A dialog button handler that starts the application record list from the held activity, then
 * calls that activity's applyOpenAnimation on itself.
 */
package lib.app.doctor.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.calvera.doctor.ui.ApplyEditNewActivity;
import com.calvera.doctor.ui.ApplyRecordListActivity;

/**
 * 温馨提示的“查看记录”：打开申请记录列表
 */
public class ViewRecordClickListener implements DialogInterface.OnClickListener {
    public final ApplyEditNewActivity activity;

    public ViewRecordClickListener(ApplyEditNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(activity, ApplyRecordListActivity.class));
        activity.applyOpenAnimation(activity);
    }
}
