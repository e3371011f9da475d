/*
 * Wraps one leave type as a dialog row with an observable selected flag, seeded by the
 * constructor, and a callback through which the row reports being chosen.
 */
package com.calvera.oa.hainan.ui.dialog.leavetype;

import androidx.databinding.ObservableBoolean;

import com.calvera.oa.hainan.data.model.LeaveTypeDTO;

/**
 * 单选对话框的选项
 */
public class OALeaveTypeDialogItemVM {
    public final LeaveTypeDTO leaveType;
    public ObservableBoolean selected = new ObservableBoolean();
    public final Callback callback;

    public OALeaveTypeDialogItemVM(LeaveTypeDTO leaveType, boolean selected, Callback callback) {
        this.leaveType = leaveType;
        this.selected.set(selected);
        this.callback = callback;
    }

    /**
     * Receives the row itself so the listener knows which row was tapped.
     */
    public interface Callback {
        void onItemSelected(OALeaveTypeDialogItemVM itemVM);
    }
}
