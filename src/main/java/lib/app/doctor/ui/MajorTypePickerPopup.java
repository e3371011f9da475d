/*
 * A single-level picker over DoctorMajorType items. bindItem casts each item from Object and shows
 * the major type's name; an item of any other type would throw ClassCastException.
 */
package lib.app.doctor.ui;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.calvera.baselibrary.model.base.entity.DoctorMajorType;

import lib.app.doctor.ui.popup.SinglePickerPopup;

/**
 * 专业类别选择
 */
public class MajorTypePickerPopup extends SinglePickerPopup<DoctorMajorType> {

    public MajorTypePickerPopup(Context context, Activity activity, int width, int height) {
        super(context, activity, width, height);
    }

    @Override
    public void bindItem(TextView firstText, Object majorType) {
        firstText.setText(((DoctorMajorType) majorType).getName());
    }
}
