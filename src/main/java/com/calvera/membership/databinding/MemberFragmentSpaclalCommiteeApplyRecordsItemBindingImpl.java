/*
 * Finds the row's five text views and registers itself as the root's click listener. setVm and
 * setListener only record the change and mark a dirty bit; executeBindings later redraws the views
 * from the vm.
 */
package com.calvera.membership.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvera.membership.generated.callback.OnClickListener;
import com.calvera.membership.ui.specialcommittee.applyrecord.SpacialCommiteeRecordsItemVM;

/**
 * Binds a record row: time, type, branch, remark and the status text in its colour. LiveData
 * slots 0-5; dirty bits 6 (vm), 7 (listener) and 8 (full rebind). A click on the row hands the
 * row's vm to the listener.
 */
public class MemberFragmentSpaclalCommiteeApplyRecordsItemBindingImpl extends MemberFragmentSpaclalCommiteeApplyRecordsItemBinding
        implements OnClickListener.Listener {

    public final TextView createTimeView;
    public final TextView typeTextView;
    public final TextView branchNameView;
    public final TextView remarkView;
    public final TextView statusTextView;
    public final View.OnClickListener rootClickListener;

    public MemberFragmentSpaclalCommiteeApplyRecordsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six binding slots are mapped, with no include layouts and no id map; slots 1 to 5 are
        // the tagged text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private MemberFragmentSpaclalCommiteeApplyRecordsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6);
        createTimeView = (TextView) bindings[1];
        typeTextView = (TextView) bindings[2];
        branchNameView = (TextView) bindings[3];
        remarkView = (TextView) bindings[4];
        statusTextView = (TextView) bindings[5];
        // The tags the views were found by are cleared once they are mapped.
        for (int i = 1; i <= 5; i++) {
            ((View) bindings[i]).setTag(null);
        }
        // setRootTag lets DataBindingUtil find this binding from the root view.
        setRootTag(root);
        // Source id 1 comes back in _internalCallbackOnClick, which ignores it because the root is
        // the only click source.
        rootClickListener = new OnClickListener(this, 1);
        root.setOnClickListener(rootClickListener);
        // Every bit is marked dirty so the first executeBindings fills all views, even before a vm
        // is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 48 listener, 52 vm
        if (52 == variableId) {
            setVm((SpacialCommiteeRecordsItemVM) variable);
        } else if (48 == variableId) {
            setListener((SpacialCommiteeRecordsItemVM.OnItemClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setVm(SpacialCommiteeRecordsItemVM vm) {
        this.vm = vm;
        dirty(0x40L);
    }

    @Override
    public void setListener(SpacialCommiteeRecordsItemVM.OnItemClickListener listener) {
        this.listener = listener;
        dirty(0x80L);
    }

    @Override
    protected void executeBindings() {
        long flags = takeFlags();
        // The listener is read at click time, so a listener change alone redraws nothing.
        if ((flags & ~0x80L) == 0L) {
            // For example, flags 0x80 mask to 0 and return, while flags 0xC0 leave 0x40 and rebind
            // every view.
            return;
        }
        SpacialCommiteeRecordsItemVM item = vm;
        TextViewBindingAdapter.setText(createTimeView, value(0, item != null ? item.createTime : null));
        TextViewBindingAdapter.setText(typeTextView, value(1, item != null ? item.typeText : null));
        TextViewBindingAdapter.setText(branchNameView, value(2, item != null ? item.branchName : null));
        TextViewBindingAdapter.setText(remarkView, value(3, item != null ? item.remark : null));
        TextViewBindingAdapter.setText(statusTextView, value(4, item != null ? item.statusText : null));
        Integer color = value(5, item != null ? item.statusColor : null);
        // A null colour leaves the status text's current colour, so a recycled row keeps its last
        // colour.
        if (color != null) {
            statusTextView.setTextColor(color);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // With no listener set, the click does nothing; the vm handed on may be null.
        SpacialCommiteeRecordsItemVM.OnItemClickListener listener = this.listener;
        if (listener != null) {
            listener.onItemClick(vm);
        }
    }
}
