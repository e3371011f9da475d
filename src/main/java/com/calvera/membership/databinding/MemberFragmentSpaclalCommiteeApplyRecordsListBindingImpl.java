/*
 * Concrete list binding created by DataBinderMapperImpl. It finds its two views by id. A vm change
 * only sets a dirty bit, which executeBindings clears without drawing anything.
 */
package com.calvera.membership.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.membership.R;
import com.calvera.membership.ui.specialcommittee.applyrecord.SpacialCommiteeRecordsListVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The list layout binds no value of its view model; the fragment fills the RecyclerView.
 */
public class MemberFragmentSpaclalCommiteeApplyRecordsListBindingImpl extends MemberFragmentSpaclalCommiteeApplyRecordsListBinding {

    /**
     * Maps each view id to its slot in the bindings array; slots 1 and 2 are the ones read, and
     * slot 0 is not.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public MemberFragmentSpaclalCommiteeApplyRecordsListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MemberFragmentSpaclalCommiteeApplyRecordsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so no observable field is watched and LiveData in the vm never
        // triggers a redraw here.
        super(bindingComponent, root, 0, (SmartRefreshLayout) bindings[1], (RecyclerView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 52 vm
        if (52 != variableId) {
            return false;
        }
        setVm((SpacialCommiteeRecordsListVM) variable);
        return true;
    }

    @Override
    public void setVm(SpacialCommiteeRecordsListVM vm) {
        this.vm = vm;
        // Bit 0 is the vm's only dirty bit.
        dirty(0x1L);
    }

    @Override
    protected void executeBindings() {
        // The flags are read and dropped, and no view is drawn.
        takeFlags();
    }
}
