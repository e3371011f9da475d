/*
 * Abstract binding for one apply-record row. It exposes two variables: the row's
 * SpacialCommiteeRecordsItemVM and the listener that a click goes to. Its subclass sets them and
 * marks them dirty.
 */
package com.calvera.membership.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.calvera.bind.base.binding.BaseBinding;
import com.calvera.membership.ui.specialcommittee.applyrecord.SpacialCommiteeRecordsItemVM;

/**
 * Binding of member_fragment_spaclal_commitee_apply_records_item: one apply record row.
 */
public abstract class MemberFragmentSpaclalCommiteeApplyRecordsItemBinding extends BaseBinding {
    public SpacialCommiteeRecordsItemVM vm;
    public SpacialCommiteeRecordsItemVM.OnItemClickListener listener;

    /**
     * No views are passed in; the subclass looks up its own text views.
     */
    protected MemberFragmentSpaclalCommiteeApplyRecordsItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setVm(SpacialCommiteeRecordsItemVM vm);

    public abstract void setListener(SpacialCommiteeRecordsItemVM.OnItemClickListener listener);
}
