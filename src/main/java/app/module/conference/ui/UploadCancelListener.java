/*
 * The cancel button of the upload question: it closes the dialog and deletes the activity's
 * temporary sign-in photo, if one exists, so nothing is uploaded.
 */
package app.module.conference.ui;

import android.content.DialogInterface;

import com.calvera.conference.ui.ConfLiveVideoActivity;

/**
 * Drops the sign-in photo instead of uploading it over a non-wifi network.
 */
public class UploadCancelListener implements DialogInterface.OnClickListener {
    public final ConfLiveVideoActivity activity;

    public UploadCancelListener(ConfLiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (activity.tempPhotoFile != null && activity.tempPhotoFile.exists()) {
            activity.tempPhotoFile.delete();
        }
    }
}
