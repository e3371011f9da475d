/*
 * Holds the patrol option dialog's texts, the name of the item being edited and the chosen option
 * as observable fields, plus the callback for cancel and confirm. In the detail fragment, the row
 * callback writes the chosen option key into selectedOption, and onConfirm reads it back to update
 * the patrol item.
 */
package com.calvera.oa.hainan.ui.dialog.safetypatrol;

import androidx.databinding.ObservableField;

/**
 * 安全巡检选项对话框
 */
public class OASafetyPatrolTypeDialogVM {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> cancelText = new ObservableField<>();
    public ObservableField<String> confirmText = new ObservableField<>();
    /**
     * 巡检项名称
     */
    public ObservableField<String> itemName = new ObservableField<>();
    /**
     * 已选项
     */
    public ObservableField<String> selectedOption = new ObservableField<>();
    public final Callback callback;

    public OASafetyPatrolTypeDialogVM(Callback callback) {
        this.callback = callback;
    }

    /**
     * Each method receives this view model, so the listener can read selectedOption on confirm.
     */
    public interface Callback {
        void onCancel(OASafetyPatrolTypeDialogVM dialogVM);

        void onConfirm(OASafetyPatrolTypeDialogVM dialogVM);
    }
}
