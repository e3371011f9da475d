/*
 * Binds the voting list page. The constructor maps 13 slots: 1 to 10 are the bound views, and 11
 * and 12 are the refresh layout and recycler, found by id and passed to the parent. It clears the
 * tags of slots 0 to 10, wires the close and submit clicks to the listener and model current at
 * click time, and invalidates so the first frame is bound. executeBindings then reads nine
 * observables of the model into visibility and text.
 */
package com.calvera.conferencework.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.conferencework.R;
import com.calvera.conferencework.ui.fragement.voting.ConfWorkVotingListVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Shows the vote's name, countdown and subject while showContent is set, else the state text;
 * the close button follows needShowCloseBtn. Close and 提交 go to the listener.
 */
public class FragmentConfWorkVotingListBindingImpl extends FragmentConfWorkVotingListBinding {
    /**
     * Ids that mapBindings looks up, each mapped to the slot its view lands in.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.conf_work_voting_refresh, 11);
        sViewsWithIds.put(R.id.conf_work_voting_recycler, 12);
    }

    public final TextView mCloseButton;
    public final TextView mVoteName;
    public final View mInfoLayout;
    public final TextView mHours;
    public final TextView mMinutes;
    public final TextView mSeconds;
    public final TextView mSubjectName;
    public final TextView mMaxChoices;
    public final TextView mStateText;
    public final View mSubmitButton;

    public FragmentConfWorkVotingListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: index 0 and the ten tagged views, then the two id-mapped views at 11 and
        // 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentConfWorkVotingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local fields, matching slots 0 to 8 used by flag and value in executeBindings.
        super(bindingComponent, root, 9, (RecyclerView) bindings[12], (SmartRefreshLayout) bindings[11]);
        mCloseButton = (TextView) bindings[1];
        mVoteName = (TextView) bindings[2];
        mInfoLayout = (View) bindings[3];
        mHours = (TextView) bindings[4];
        mMinutes = (TextView) bindings[5];
        mSeconds = (TextView) bindings[6];
        mSubjectName = (TextView) bindings[7];
        mMaxChoices = (TextView) bindings[8];
        mStateText = (TextView) bindings[9];
        mSubmitButton = (View) bindings[10];
        // Slots 0 to 10 hold the views whose mapping tags are cleared; 11 and 12 were found by id
        // and are left as they are.
        for (int i = 0; i <= 10; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        // Close reports onBack and submit reports onSubmit, each with the model current at click
        // time; neither does anything without a listener.
        mCloseButton.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onBack(mVm);
            }
        });
        mSubmitButton.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onSubmit(mVm);
            }
        });
        invalidateAll();
    }

    @Override
    public void setVm(ConfWorkVotingListVM vm) {
        mVm = vm;
        invalidateAll();
    }

    @Override
    public void setListener(ConfWorkVotingListVM.ActionListener listener) {
        mListener = listener;
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        ConfWorkVotingListVM vm = mVm;
        // Slot 0 drives the close button, and slot 1 decides between the content and the state
        // text.
        boolean closeShown = flag(0, vm == null ? null : vm.needShowCloseBtn);
        boolean content = flag(1, vm == null ? null : vm.showContent);
        mCloseButton.setVisibility(closeShown ? View.VISIBLE : View.GONE);
        TextViewBindingAdapter.setText(mVoteName, value(2, vm == null ? null : vm.voteName));
        TextViewBindingAdapter.setText(mHours, value(3, vm == null ? null : vm.hours));
        TextViewBindingAdapter.setText(mMinutes, value(4, vm == null ? null : vm.minutes));
        TextViewBindingAdapter.setText(mSeconds, value(5, vm == null ? null : vm.seconds));
        TextViewBindingAdapter.setText(mSubjectName, value(6, vm == null ? null : vm.subjectName));
        TextViewBindingAdapter.setText(mMaxChoices, value(7, vm == null ? null : vm.maxChoicesCountStr));
        TextViewBindingAdapter.setText(mStateText, value(8, vm == null ? null : vm.stateText));
        // The info block, the option list and the submit button share one visibility, and the
        // state text takes the opposite. With showContent true the content shows and the state
        // text is gone; with it false, only the state text is visible.
        int contentVisibility = content ? View.VISIBLE : View.GONE;
        mInfoLayout.setVisibility(contentVisibility);
        recyclerView.setVisibility(contentVisibility);
        mSubmitButton.setVisibility(contentVisibility);
        mStateText.setVisibility(content ? View.GONE : View.VISIBLE);
    }
}
