/*
 * The continue button of the upload question: it closes the dialog and uploads, through the
 * activity, the file this listener was built with.
 */
package app.module.conference.ui;

import android.content.DialogInterface;

import com.calvera.conference.ui.ConfLiveVideoActivity;

import java.io.File;

/**
 * Uploads the sign-in photo over a non-wifi network after all.
 */
public class UploadContinueListener implements DialogInterface.OnClickListener {
    public final ConfLiveVideoActivity activity;
    public final File file;

    public UploadContinueListener(ConfLiveVideoActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.uploadSignImage(file);
    }
}
