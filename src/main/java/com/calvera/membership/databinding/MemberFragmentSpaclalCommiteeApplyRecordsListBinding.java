/*
 * Abstract binding for the apply-records list screen. It holds the refresh layout and the
 * RecyclerView found in the layout, plus a vm variable whose setter the subclass implements.
 */
package com.calvera.membership.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.bind.base.binding.BaseBinding;
import com.calvera.membership.ui.specialcommittee.applyrecord.SpacialCommiteeRecordsListVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of member_fragment_spaclal_commitee_apply_records_list: the records in a refresh layout.
 */
public abstract class MemberFragmentSpaclalCommiteeApplyRecordsListBinding extends BaseBinding {
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    /**
     * Set through setVm; the list binding draws nothing from it.
     */
    public SpacialCommiteeRecordsListVM vm;

    /**
     * The views arrive already found, and localFieldCount goes straight to BaseBinding.
     */
    protected MemberFragmentSpaclalCommiteeApplyRecordsListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                                                   SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setVm(SpacialCommiteeRecordsListVM vm);
}
