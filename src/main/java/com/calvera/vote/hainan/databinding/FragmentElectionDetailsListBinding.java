/*
 * Abstract binding that keeps the views of the election detail layout as final fields, plus two
 * variables: the list view model and its actions. A subclass passes each view to the constructor
 * in a fixed order, so that parameter order must match the caller's. setViewModel and setHandler
 * are left to the subclass, and both accept null.
 */
package com.calvera.vote.hainan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.vote.hainan.fragment.electiondetail.VoteDetaisListVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of fragment_election_details_list: the election's head (title, detail, status, count
 * down, the approve / disapprove / abstain choice and the action button) over a refreshable list.
 */
public abstract class FragmentElectionDetailsListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout colVoteDetailHead;
    @NonNull
    public final AppCompatRadioButton abstainButton;
    @NonNull
    public final AppCompatRadioButton approveButton;
    @NonNull
    public final AppCompatRadioButton disapproveButton;
    @NonNull
    public final RadioGroup actionLayout;
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final TextView countDownText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final RecyclerView voteDetailRecyc;
    @NonNull
    public final SmartRefreshLayout voteDetailSmart;
    @NonNull
    public final LinearLayout contentView;
    /**
     * Nullable, so the binding must cope with no view model being set.
     */
    @Nullable
    public VoteDetaisListVM viewModel;
    @Nullable
    public VoteDetaisListVM.VoteDetailActions actions;

    /**
     * The views are taken in the same order as the fields above, and each is stored unchanged.
     */
    protected FragmentElectionDetailsListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ConstraintLayout colVoteDetailHead, AppCompatRadioButton abstainButton, AppCompatRadioButton approveButton,
            AppCompatRadioButton disapproveButton, RadioGroup actionLayout, TextView actionButton, TextView countDownText,
            TextView statusText, TextView titleText, TextView detailView, RecyclerView voteDetailRecyc,
            SmartRefreshLayout voteDetailSmart, LinearLayout contentView) {
        // localFieldCount tells ViewDataBinding how many observable local fields to track for this
        // binding.
        super(bindingComponent, root, localFieldCount);
        this.colVoteDetailHead = colVoteDetailHead;
        this.abstainButton = abstainButton;
        this.approveButton = approveButton;
        this.disapproveButton = disapproveButton;
        this.actionLayout = actionLayout;
        this.actionButton = actionButton;
        this.countDownText = countDownText;
        this.statusText = statusText;
        this.titleText = titleText;
        this.detailView = detailView;
        this.voteDetailRecyc = voteDetailRecyc;
        this.voteDetailSmart = voteDetailSmart;
        this.contentView = contentView;
    }

    public abstract void setViewModel(@Nullable VoteDetaisListVM viewModel);

    /**
     * The parameter is called handler but has the VoteDetailActions type of the actions field.
     */
    public abstract void setHandler(@Nullable VoteDetaisListVM.VoteDetailActions handler);
}
