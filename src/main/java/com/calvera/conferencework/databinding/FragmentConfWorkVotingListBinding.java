/*
 * Abstract binding of the voting list page. It exposes the refresh layout and the option list that
 * the page fills, plus the view model and action listener that the Impl binds and calls.
 */
package com.calvera.conferencework.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.bind.base.binding.BaseBinding;
import com.calvera.conferencework.ui.fragement.voting.ConfWorkVotingListVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The binding of fragment_conf_work_voting_list.
 */
public abstract class FragmentConfWorkVotingListBinding extends BaseBinding {
    /**
     * Found through the layout's ids rather than bound values; the page's own code fills and
     * drives them.
     */
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    /**
     * Plain fields: the Impl's setVm triggers the rebind, while clicks read mListener when they
     * happen, so setting it needs no rebind.
     */
    public ConfWorkVotingListVM mVm;
    public ConfWorkVotingListVM.ActionListener mListener;

    protected FragmentConfWorkVotingListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setVm(ConfWorkVotingListVM vm);

    public abstract void setListener(ConfWorkVotingListVM.ActionListener listener);
}
