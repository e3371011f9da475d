/*
 * A single-level picker over MedicalWorkerProfession items. bindItem takes each item as Object,
 * casts it back and shows its name, so the list must hold only professions or the cast throws.
 */
package lib.app.doctor.ui;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.calvera.baselibrary.model.base.entity.MedicalWorkerProfession;

import lib.app.doctor.ui.popup.SinglePickerPopup;

/**
 * 职业选择
 */
public class ProfessionPickerPopup extends SinglePickerPopup<MedicalWorkerProfession> {

    public ProfessionPickerPopup(Context context, Activity activity, int width, int height) {
        super(context, activity, width, height);
    }

    @Override
    public void bindItem(TextView firstText, Object profession) {
        firstText.setText(((MedicalWorkerProfession) profession).getName());
    }
}
