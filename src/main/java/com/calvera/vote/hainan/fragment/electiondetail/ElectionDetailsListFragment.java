/*
 * Shows one election, whose id comes from the "electionId" argument, and lets the user vote on it.
 * The view model loads the election into detailResult, and show() copies it into the bound fields,
 * the list adapter and a countdown timer. The approve, disapprove and abstain buttons only record
 * a choice in the view model; the action button submits it. A successful submit, like
 * pull-to-refresh, reloads the election, so show() runs again and locks the page. Only one timer
 * lives at a time, and it is cancelled when the view is destroyed.
 */
package com.calvera.vote.hainan.fragment.electiondetail;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvera.oa.hainan.ui.OAListAdapter;
import com.calvera.vote.hainan.R;
import com.calvera.vote.hainan.data.Election;
import com.calvera.vote.hainan.databinding.FragmentElectionDetailsListBinding;

import app.base.utils.ToastUtils;
import core.app.base.model.resource.Resource;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 选举明细：参数 electionId 的选举的标题、状态、倒计时和明细，赞成、反对或弃权后提交投票
 */
public class ElectionDetailsListFragment extends Fragment implements VoteDetaisListVM.VoteDetailActions, OnRefreshListener {

    public VoteDetaisListVM viewModel;
    public FragmentElectionDetailsListBinding binding;
    /**
     * Each detail row is a single TextView reading name, a full-width colon, then content; for
     * example name "A" and content "B" give "A：B".
     */
    public OAListAdapter<VoteDetailItemVM> adapter = new OAListAdapter<>(R.layout.oa_hainan_item_text,
            (view, item) -> ((TextView) view).setText(item.name + "：" + item.content));
    public CountDownTimer countDownTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this).get(VoteDetaisListVM.class);
        // Must be set before load() at the end of this method, because load() sends this id. The
        // fragment must be created with arguments, since getArguments() is not checked for null.
        viewModel.electionId = getArguments().getString("electionId");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_election_details_list, container, false);
        // Ties the bound LiveData to the view's lifecycle, so a destroyed view stops receiving
        // updates and a re-created one binds afresh.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.setHandler(this);
        binding.voteDetailRecyc.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.voteDetailRecyc.setAdapter(adapter);
        binding.voteDetailSmart.setOnRefreshListener(this);
        viewModel.detailResult.observe(getViewLifecycleOwner(), this::show);
        // On failure the server's message is toasted and the page is left as it was.
        viewModel.submitResult.observe(getViewLifecycleOwner(), resource -> {
            if (resource.isFailed()) {
                ToastUtils.show(getContext(), resource.getMessage(), Toast.LENGTH_SHORT);
            } else if (resource.isSucceed()) {
                //提交后重新加载，显示已提交
                viewModel.load();
            }
        });
        viewModel.load();
        return binding.getRoot();
    }

    public void show(Resource<Election> resource) {
        // A loading state is skipped, so the pull-down spinner keeps turning until a final result
        // arrives.
        if (resource.isLoading()) {
            return;
        }
        // Ends the refresh on failure as well as on success, so the spinner never hangs.
        binding.voteDetailSmart.finishRefresh();
        if (resource.isFailed()) {
            ToastUtils.show(getContext(), resource.getMessage(), Toast.LENGTH_SHORT);
            return;
        }
        Election election = resource.getData();
        if (election == null) {
            ToastUtils.show(getContext(), "该选举不存在!", Toast.LENGTH_SHORT);
            return;
        }
        // A non-null choice means this user has already voted; the saved choice is then shown, and
        // the buttons are locked with 已提交.
        boolean submitted = election.choice != null;
        viewModel.titleText.setValue(election.title);
        viewModel.statusText.setValue(election.status);
        viewModel.status.setValue(election.choice);
        viewModel.selectedFlag.setValue(submitted);
        viewModel.enabledFlag.setValue(!submitted);
        viewModel.buttonText.setValue(submitted ? "已提交" : "提交投票");
        viewModel.hideFlag.setValue(false);
        viewModel.visibilityFlag.setValue(true);
        viewModel.detailVisible.setValue(true);
        viewModel.textColor.setValue(Color.RED);
        adapter.setData(election.details);
        //倒计时，已截止时立即结束
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The duration is the time left until endDate. Leftover time is split without wrapping the
        // hours; for example, 3,723,000 ms gives hours 1, minutes 2 and seconds 3, and 30 hours
        // show as "30".
        countDownTimer = new CountDownTimer(election.endDate - System.currentTimeMillis(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                viewModel.countDownHours.setValue(String.valueOf(millisUntilFinished / 3600000));
                viewModel.countDownMinutes.setValue(String.valueOf(millisUntilFinished / 60000 % 60));
                viewModel.countDownSeconds.setValue(String.valueOf(millisUntilFinished / 1000 % 60));
            }

            @Override
            public void onFinish() {
                // At the deadline the status and countdown are hidden and the submit button is
                // disabled, whether or not a vote was sent.
                viewModel.hideFlag.setValue(true);
                viewModel.enabledFlag.setValue(false);
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the ticks from writing into the view model after the views are gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //下拉刷新
        viewModel.load();
    }

    @Override
    public void onApproveClick(VoteDetaisListVM vm) {
        choose(vm, VoteDetailItemVM.VoteStatus.status_approve);
    }

    @Override
    public void onDisapproveClick(VoteDetaisListVM vm) {
        choose(vm, VoteDetailItemVM.VoteStatus.status_disapprove);
    }

    @Override
    public void onAbstainClick(VoteDetaisListVM vm) {
        choose(vm, VoteDetailItemVM.VoteStatus.status_abstaine);
    }

    @Override
    public void onActionClick(VoteDetaisListVM vm) {
        // Sends whatever status holds at this moment; the result arrives in submitResult, which
        // onCreateView observes.
        vm.submit();
    }

    /**
     * Records the choice locally only. A true selectedFlag also makes the binding read
     * enabledFlag, so the submit button can turn on.
     */
    public void choose(VoteDetaisListVM vm, VoteDetailItemVM.VoteStatus status) {
        vm.status.setValue(status);
        vm.selectedFlag.setValue(true);
    }
}
