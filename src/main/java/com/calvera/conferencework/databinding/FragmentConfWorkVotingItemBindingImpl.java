/*
 * Binds one voting option row. mapBindings locates the value, name and mark views, and the
 * constructor clears their tags. The constructor also routes a click on the root to the listener
 * with the current model. executeBindings rereads the model's three observables into the views,
 * one local field per observable.
 */
package com.calvera.conferencework.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvera.conferencework.ui.fragement.voting.ConfWorkVotingItemVM;

/**
 * Shows an option's value and name, marks it while selected (slot 0: selected, 1: optionValue,
 * 2: optionName) and hands a click on the row to the listener.
 */
public class FragmentConfWorkVotingItemBindingImpl extends FragmentConfWorkVotingItemBinding {
    public final TextView mValueText;
    public final TextView mNameText;
    public final TextView mSelectedMark;

    public FragmentConfWorkVotingItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots are mapped; the three bound text views sit at indexes 1 to 3, and index 0 is
        // not read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private FragmentConfWorkVotingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        mValueText = (TextView) bindings[1];
        mNameText = (TextView) bindings[2];
        mSelectedMark = (TextView) bindings[3];
        // The tags used for mapping are cleared, and setRootTag then marks the root as owned by
        // this binding.
        root.setTag(null);
        mValueText.setTag(null);
        mNameText.setTag(null);
        mSelectedMark.setTag(null);
        setRootTag(root);
        // The lambda reads mVm and mListener at click time, so a row rebound to another model
        // reports the new one; with no listener the click is dropped.
        root.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(mVm);
            }
        });
        invalidateAll();
    }

    @Override
    public void setVm(ConfWorkVotingItemVM vm) {
        mVm = vm;
        invalidateAll();
    }

    @Override
    public void setListener(ConfWorkVotingItemVM.ItemClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        ConfWorkVotingItemVM vm = mVm;
        // With no model, null is passed for each observable, leaving flag and value to supply the
        // defaults.
        boolean selected = flag(0, vm == null ? null : vm.selected);
        getRoot().setSelected(selected);
        // INVISIBLE rather than GONE keeps the mark's space in the layout whether or not the
        // option is selected.
        mSelectedMark.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        TextViewBindingAdapter.setText(mValueText, value(1, vm == null ? null : vm.optionValue));
        TextViewBindingAdapter.setText(mNameText, value(2, vm == null ? null : vm.optionName));
    }
}
