/*
 * Makes the driver dialog single-choice: a tapped item becomes the only selected one among the
 * adapter's items.
 */
package app.oa.officialcars.listener;

import com.calvera.oa.hainan.ui.dialog.leavetype.OALeaveTypeDialogItemVM;
import com.calvera.oa.hainan.ui.officialcarsdetail.OAOfficialCarsDetailFragment;

public class LeaveTypeItemCallback implements OALeaveTypeDialogItemVM.Callback {

    private final OAOfficialCarsDetailFragment fragment;

    public LeaveTypeItemCallback(OAOfficialCarsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(OALeaveTypeDialogItemVM itemVM) {

        //默认单选
        for (OALeaveTypeDialogItemVM vm : fragment.leaveTypeDialog.adapter.items) {
            vm.selected.set(false);
        }

        itemVM.selected.set(true);
    }
}
