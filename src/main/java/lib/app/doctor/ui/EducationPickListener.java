/*
 * Receives the value picked in a picker popup and shows it as the row's text. The cast requires
 * the popup to hold String items, as EducationPickerPopup does.
 */
package lib.app.doctor.ui;

import com.calvera.doctor.ui.ApplyEditNewActivity;
import com.calvera.doctor.ui.view.ItemApplyView;

import lib.app.doctor.ui.popup.PickerPopup;

/**
 * 选择学历后填入该行
 */
public class EducationPickListener implements PickerPopup.OnPickListener {
    public final ApplyEditNewActivity activity;
    public final ItemApplyView item;

    public EducationPickListener(ApplyEditNewActivity activity, ItemApplyView item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onPick(Object picked) {
        item.setText((String) picked);
    }
}
