/*
 * A two-level picker over administrative offices. childrenOf gives the base PickerPopup a parent
 * office's child offices for the second level. Both of the popup's type parameters are
 * AdministrativeOffice, and bindItem casts an item to that type to show its name.
 */
package lib.app.doctor.ui;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.calvera.baselibrary.model.hospital.entity.AdministrativeOffice;

import java.util.List;

import lib.app.doctor.ui.popup.PickerPopup;

/**
 * 科室选择：先选一级科室，再选其下级科室
 */
public class OfficePickerPopup extends PickerPopup<AdministrativeOffice, AdministrativeOffice> {

    public OfficePickerPopup(Context context, Activity activity, int width, int height) {
        super(context, activity, width, height);
    }

    @Override
    public List<AdministrativeOffice> childrenOf(AdministrativeOffice parent) {
        return parent.getChildOffices();
    }

    @Override
    public void bindItem(TextView firstText, Object office) {
        firstText.setText(((AdministrativeOffice) office).getName());
    }
}
