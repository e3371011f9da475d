/*
 * Adds nothing to the shared dialog; the constructor passes the activity and the listener straight
 * through.
 */
package lib.app.resource.view.dialog;

import android.app.Activity;

/**
 * The lib.app name of {@link shared.app.resource.view.dialog.GenderPickerDialog}.
 */
public class GenderPickerDialog extends shared.app.resource.view.dialog.GenderPickerDialog {

    public GenderPickerDialog(Activity activity, OnItemSelectListener listener) {
        super(activity, listener);
    }
}
