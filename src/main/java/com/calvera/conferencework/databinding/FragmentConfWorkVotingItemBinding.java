/*
 * Abstract binding of one voting option row; it keeps the row's view model and click listener,
 * which the Impl reads when binding and when the row is clicked.
 */
package com.calvera.conferencework.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.calvera.bind.base.binding.BaseBinding;
import com.calvera.conferencework.ui.fragement.voting.ConfWorkVotingItemVM;

/**
 * The binding of fragment_conf_work_voting_item.
 */
public abstract class FragmentConfWorkVotingItemBinding extends BaseBinding {
    /**
     * Plain fields, not observables: the Impl's setVm calls invalidateAll itself, while
     * setListener needs no rebind.
     */
    public ConfWorkVotingItemVM mVm;
    public ConfWorkVotingItemVM.ItemClickListener mListener;

    protected FragmentConfWorkVotingItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setVm(ConfWorkVotingItemVM vm);

    public abstract void setListener(ConfWorkVotingItemVM.ItemClickListener listener);
}
