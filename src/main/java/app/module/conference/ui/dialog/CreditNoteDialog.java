/*
 * Shows the note in a titled alert dialog whose one button only closes it; each show builds a new
 * dialog and keeps it in dialog.
 */
package app.module.conference.ui.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * The conference's note on how its live earns credit.
 */
public class CreditNoteDialog {
    public final Activity activity;
    public final String note;
    public AlertDialog dialog;

    public CreditNoteDialog(Activity activity, String note) {
        this.activity = activity;
        this.note = note;
    }

    public void show() {
        dialog = new AlertDialog.Builder(activity)
                .setTitle("学分申请说明")
                .setMessage(note)
                .setPositiveButton("我知道了", null)
                .create();
        dialog.show();
    }
}
