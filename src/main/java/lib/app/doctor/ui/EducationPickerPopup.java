/*
 * Adds nothing to SinglePickerPopup but fixes its item type to String, which the cast in
 * EducationPickListener relies on.
 */
package lib.app.doctor.ui;

import android.app.Activity;
import android.content.Context;

import lib.app.doctor.ui.popup.SinglePickerPopup;

/**
 * 学历选择
 */
public class EducationPickerPopup extends SinglePickerPopup<String> {

    public EducationPickerPopup(Context context, Activity activity, int width, int height) {
        super(context, activity, width, height);
    }
}
