/*
 * Wraps one patrol option as a dialog row with an observable selected flag.
 */
package com.calvera.oa.hainan.ui.dialog.safetypatrol;

import androidx.databinding.ObservableBoolean;

import com.calvera.oa.hainan.data.model.SafetyPatrolOption;

/**
 * 安全巡检选项
 */
public class OASafetyPatrolTypeDialogItemVM {
    public final SafetyPatrolOption option;
    public ObservableBoolean selected = new ObservableBoolean();

    public OASafetyPatrolTypeDialogItemVM(SafetyPatrolOption option) {
        this.option = option;
        // The starting selection comes from the option's isScale value, not from any dialog state.
        selected.set(option.isScale());
    }

    public interface Callback {
        void onItemSelected(OASafetyPatrolTypeDialogItemVM itemVM);
    }
}
