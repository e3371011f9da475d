/*
 * Handles the driver dialog's buttons for one car and the text view it was opened from. Both
 * buttons dismiss the fragment's current dialog. Confirm then scans the adapter items in order and
 * passes the first selected item's id, together with the car and the view, to
 * fragment.updateDriver. If no item is selected, confirm only dismisses the dialog.
 */
package app.oa.officialcars.listener;

import android.widget.TextView;

import com.calvera.oa.hainan.data.model.OfficialCar;
import com.calvera.oa.hainan.ui.dialog.leavetype.OALeaveTypeDialogItemVM;
import com.calvera.oa.hainan.ui.dialog.leavetype.OALeaveTypeDialogVM;
import com.calvera.oa.hainan.ui.officialcarsdetail.OAOfficialCarsDetailFragment;

public class LeaveTypeDialogCallback implements OALeaveTypeDialogVM.Callback {

    private final OfficialCar car;
    private final TextView view;
    private final OAOfficialCarsDetailFragment fragment;

    public LeaveTypeDialogCallback(OAOfficialCarsDetailFragment fragment, OfficialCar car, TextView textView) {
        this.fragment = fragment;
        this.car = car;
        this.view = textView;
    }

    @Override
    public void onCancel(OALeaveTypeDialogVM dialogVM) {
        fragment.leaveTypeDialog.dismiss();
    }

    @Override
    public void onConfirm(OALeaveTypeDialogVM dialogVM) {
        fragment.leaveTypeDialog.dismiss();

        // The break stops at the first selected item; LeaveTypeItemCallback clears all the other
        // items on each tap.
        for (OALeaveTypeDialogItemVM itemVM : fragment.leaveTypeDialog.adapter.items) {
            if (itemVM.selected.get()) {
                fragment.updateDriver(car, itemVM.leaveType.getId(), view);
                break;
            }
        }

    }
}
