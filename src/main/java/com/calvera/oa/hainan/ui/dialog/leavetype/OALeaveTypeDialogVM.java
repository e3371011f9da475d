/*
 * Holds a dialog's title and button texts as observable fields, plus the callback for cancel and
 * confirm. Each callback method receives this view model, so the listener can read its fields.
 */
package com.calvera.oa.hainan.ui.dialog.leavetype;

import androidx.databinding.ObservableField;

/**
 * 单选对话框
 */
public class OALeaveTypeDialogVM {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> cancelText = new ObservableField<>();
    public ObservableField<String> confirmText = new ObservableField<>();
    public final Callback callback;

    public OALeaveTypeDialogVM(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onCancel(OALeaveTypeDialogVM dialogVM);

        void onConfirm(OALeaveTypeDialogVM dialogVM);
    }
}
