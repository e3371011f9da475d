/*
 * On a tap, builds a new credit note dialog from the conference's apply-credit note, stores it on
 * the activity and shows it; the conference and its base info must be loaded first.
 */
package app.module.conference.ui;

import android.view.View;

import com.calvera.conference.ui.ConfLiveVideoActivity;

import app.module.conference.ui.dialog.CreditNoteDialog;

/**
 * The "说明" beside the watch time shows the conference's credit note again.
 */
public class IntroClickListener implements View.OnClickListener {
    public final ConfLiveVideoActivity activity;

    public IntroClickListener(ConfLiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.creditNoteDialog = new CreditNoteDialog(activity, activity.conference.getBaseInfo().getApplyCreditNote());
        activity.creditNoteDialog.show();
    }
}
