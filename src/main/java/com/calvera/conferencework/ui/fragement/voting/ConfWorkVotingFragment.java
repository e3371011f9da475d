/*
 * Shows one vote's options as a selectable list with a countdown, and submits the chosen options.
 * initData reads the page arguments, builds the adapter and observes two results. The loaded vote
 * detail fills the view model, restarts the countdown and rebuilds the option rows; the submit
 * result ends the page state. Taps go through onItemClick, which enforces single- or multi-select
 * limits on each row's selected flag, and onSubmit, which validates and then sends the joined
 * option names for the first subject. The timerRunning and submitted flags are shared by the load
 * observer, onStart, onStop and the submit observer, so no second countdown starts on top of a
 * running one and none starts after a successful submit.
 */
package com.calvera.conferencework.ui.fragement.voting;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.conferencework.R;
import com.calvera.conferencework.databinding.FragmentConfWorkVotingItemBinding;
import com.calvera.conferencework.databinding.FragmentConfWorkVotingListBinding;
import com.calvera.conferencework.model.entity.WorkConfVoteDetail;
import com.calvera.conferencework.model.entity.WorkConfVoteProjectSubjectOptionsDTO;
import com.calvera.conferencework.model.entity.WorkConfVoteProjectSubjectsDTO;
import com.calvera.conferencework.model.qo.SubmitVotesQO;
import com.calvera.conferencework.model.qo.SubmitVotesQOItem;
import com.calvera.conferencework.mvvm.base.BaseConferenceWorkFragment;

import shared.core.base.network.model.Resource;
import shared.core.base.util.ToastUtils;
import shared.core.conference.callback.ConferenceCallback;
import shared.core.conference.callback.ConferenceCallbackHolder;
import shared.core.conference.data.api.ConferenceWorkApi;
import shared.core.conference.type.VoteType;
import shared.core.mvvm.data.repository.RequestExecutor;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 投票选举列表（利用reclerView实现）
 */
public class ConfWorkVotingFragment extends BaseConferenceWorkFragment<FragmentConfWorkVotingListBinding, ConfWorkVotingListVM> implements
        ConfWorkVotingListVM.ActionListener, ConfWorkVotingItemVM.ItemClickListener, OnRefreshListener {


    /**
     * True while a countdown built by startCountDown is live; startCountDown returns early while
     * it is set, and stopCountDown or a finished countdown past the deadline clears it.
     */
    public boolean timerRunning = false;

    /**
     * Set when the vote is submitted, so startCountDown starts no timer and shows no deadline
     * message when the page starts again. A new load of the vote clears it.
     */
    public boolean submitted = false;

    /**
     * Built in initData; its items list is the one onItemClick, onSubmit and clearSelection scan,
     * so they all read the rows the adapter last received through setData.
     */
    public BaseBindAdapter<ConfWorkVotingItemVM> adapter;

    /**
     * Holds the live countdown so stopCountDown and the submit observer can cancel it; it is null
     * when none has been started or after it was cancelled.
     */
    public CountDownTimer countDownTimer;

    /**
     * Decides what happens after a submit, at the deadline and on back: workConference keeps the
     * page and shows a state message, while voteConference finishes the page or sets an OK
     * activity result; initData overwrites it from the bundle's confType key.
     */
    public String confType = "workConference";//默认是工作会议类型

    public static final int DEFAULT_VALUE = 0;

    /**
     * @param workConferenceId 会议id
     * @param needRefresh      是否需要下拉刷新
     * @param isNeedLoadDialog 是否需要显示加载框
     * @param isNeedShowCloseBtn 是否需要左上角显示关闭按钮
     * @return 返回实例
     */
    public static ConfWorkVotingFragment newInstance(String workConferenceId, boolean needRefresh, boolean isNeedLoadDialog,boolean isNeedShowCloseBtn) {
        // Packs the page options into the fragment arguments; no confType key is stored, so
        // reading these arguments back leaves confType at workConference, and isToolbarShow is
        // always false, so the toolbar starts hidden.
        ConfWorkVotingFragment fragment = new ConfWorkVotingFragment();
        Bundle args = new Bundle();
        args.putString("workConferenceId", workConferenceId);
        args.putBoolean("needRefresh", needRefresh);
        args.putBoolean("isNeedLoadDialog", isNeedLoadDialog);
        args.putBoolean("isNeedShowCloseBtn",isNeedShowCloseBtn);
        args.putBoolean("isToolbarShow", false);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isEmbedded() {
        return true;
    }

    @Override
    public void onItemClick(ConfWorkVotingItemVM vm) {
        // Tapping a selected row just deselects it; the vote type and the limit are only checked
        // when selecting.
        if (vm.selected.get()) {
            //已选中 取消选择
            vm.selected.set(!vm.selected.get());
        } else {
            //选中需要判断类型
            if (viewModel.voteType.getValue() == VoteType.SINGLE_SELECT) {
                //选中,单选 先重置已选择的child
                clearSelection();
                // Single-select clears every row first, so after this tap exactly one row is
                // selected.
                vm.selected.set(!vm.selected.get());
            } else if (viewModel.voteType.getValue() == VoteType.MULTI_SELECT) {
                //选中,多选
                //需要判断最大可选项
                if (viewModel.maxChoicesCount.getValue() == null) {
                } else if (viewModel.maxChoicesCount.getValue().longValue() == 1L) {
                    //如果最大可选择是1，清空
                    clearSelection();
                    // A multi-select vote capped at one behaves like single-select: the new tap
                    // replaces the old choice rather than being refused.
                    vm.selected.set(!vm.selected.get());
                } else if (viewModel.maxChoicesCount.getValue().longValue() > 1) {
                    //如果最大可选择大于1
                    long maxCount = viewModel.maxChoicesCount.getValue();
                    // Counts the current selections before adding one; with a limit of 3 and rows
                    // 0, 2 and 5 selected, selectedCount is 3, 3 > 3 is false, and the tap is
                    // refused with the limit tip. A null limit, a limit of 0 or below, or a vote
                    // type that is neither value leaves the tap with no effect.
                    List<ConfWorkVotingItemVM> allList = adapter.items;
                    int selectedCount = 0;
                    for (ConfWorkVotingItemVM itemVM : allList) {
                        if (itemVM.selected.get()) {
                            selectedCount++;
                        }
                    }
                    //判断maxCount > selectedCount
                    if (maxCount > selectedCount) {
                        //可以选择
                        vm.selected.set(!vm.selected.get());
                    } else {
                        //如果满了，显示弹框
                        showTip("最多可选" + viewModel.maxChoicesCount.getValue() + "项");
                    }
                }
            }
        }
        // Redraws only the tapped row, found by the index it was given when the rows were built
        // from the options list in order.
        adapter.notifyItemChanged(vm.position.get());
    }

    @Override
    public void onSubmit(ConfWorkVotingListVM vm) {


        // Checks in order that rows exist, that at least one is selected and that time remains;
        // each failure shows its own toast and stops the submit.
        boolean canSubmit = true;
        List<ConfWorkVotingItemVM> allList = adapter.items;
        if (allList == null || allList.size() == 0) {
            canSubmit = false;
            ToastUtils.show(context, "没有获取到投票数据", Toast.LENGTH_LONG);
        } else {
            int selectedCount = 0;
            for (ConfWorkVotingItemVM itemVM : allList) {
                if (itemVM.selected.get()) {
                    selectedCount++;
                }
            }
            if (selectedCount > 0) {
                if (viewModel.getRemainingTime() <= 0) {
                    canSubmit = false;
                    ToastUtils.show(context, "投票时间已截止", Toast.LENGTH_LONG);
                }
            } else {
                canSubmit = false;
                ToastUtils.show(context, "投票后才能提交", Toast.LENGTH_LONG);
            }
        }

        if (canSubmit) {

            //投票
            List<ConfWorkVotingItemVM> allItems = adapter.items;
            // The selected rows are gathered in list order, so the joined string follows the order
            // of the options on screen.
            List<ConfWorkVotingItemVM> selectedItems = new ArrayList<>();
            for (ConfWorkVotingItemVM itemVM : allItems) {
                if (itemVM.selected.get()) {
                    selectedItems.add(itemVM);
                }
            }
            //拼接option
            StringBuilder choicesOptionBuilder = new StringBuilder();
            // Joins the option names with commas and no trailing comma; with rows A, B and C and
            // only A and C selected, the result is "A,C". Every entry here is already selected, so
            // the inner check always passes.
            for (int i = 0; i < selectedItems.size(); i++) {
                if (selectedItems.get(i).selected.get()) {
                    if (i < selectedItems.size() - 1) {
                        choicesOptionBuilder.append(selectedItems.get(i).optionName.getValue() + ",");
                    } else {
                        choicesOptionBuilder.append(selectedItems.get(i).optionName.getValue());
                    }
                }
            }
            // One vote item is sent, for the subject id stored from the first subject of the
            // loaded detail.
            SubmitVotesQOItem item = new SubmitVotesQOItem();
            item.setChoicesOption(choicesOptionBuilder.toString());
            item.setSubjectId(viewModel.subjectId.getValue());

            List<SubmitVotesQOItem> submitVotes = new ArrayList<>();
            submitVotes.add(item);
            RequestExecutor executor = viewModel.repository;
            SubmitVotesQO qo = new SubmitVotesQO();
            qo.setVoteId(viewModel.voteId.getValue());
            qo.setSubmitVotes(submitVotes);
            qo.setSubjectId(viewModel.subjectId.getValue());
            // The response lands in submitResult, which the observer set up in initData handles.
            executor.execute(viewModel.submitResult,
                    executor.apiClient.getServiceFactory().create(ConferenceWorkApi.class).submitVotes(qo));
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_conf_work_voting_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        //标题
        getTitleBarVM().title.set("投票选举");

        //id判断
        String id = savedInstanceState.getString("workConferenceId");
        // Without a conference id, nothing is loaded and no observers or adapter are set up; the
        // page is closed instead.
        if (TextUtils.isEmpty(id)) {
            ToastUtils.show(context, "未获取到id", Toast.LENGTH_LONG);
            finishPage();
        } else {
            // confType defaults to workConference when the bundle has no such key.
            confType = savedInstanceState.getString("confType", "workConference");
            boolean intentIsToolbarShow = savedInstanceState.getBoolean("isToolbarShow");
            // The toolbar is hidden unless isToolbarShow is true.
            getTitleBarVM().toolbarHidden.set(!intentIsToolbarShow);
            //赋值
            viewModel.workConferenceId.setValue(savedInstanceState.getString("workConferenceId"));
            viewModel.needRefresh.set(savedInstanceState.getBoolean("needRefresh"));
            viewModel.needLoadDialog.set(savedInstanceState.getBoolean("isNeedLoadDialog"));
            viewModel.needShowCloseBtn.set(savedInstanceState.getBoolean("isNeedShowCloseBtn"));

            //设置recycle
            adapter = new BaseBindAdapter<ConfWorkVotingItemVM>() {
                @Override
                public int getItemLayoutId(int viewType) {
                    return R.layout.fragment_conf_work_voting_item;
                }

                @Override
                public void onBindItem(BaseBindViewHolder holder, final ConfWorkVotingItemVM vm) {
                    ViewDataBinding binding = holder.binding;
                    // Rows bind only when the inflated layout is the voting item binding. Each row
                    // gets its view model, this fragment as lifecycle owner so its LiveData fields
                    // update, and this fragment as click listener, which routes taps to
                    // onItemClick.
                    if (binding instanceof FragmentConfWorkVotingItemBinding) {
                        FragmentConfWorkVotingItemBinding itemBinding = (FragmentConfWorkVotingItemBinding) binding;
                        itemBinding.setVm(vm);
                        itemBinding.setLifecycleOwner(ConfWorkVotingFragment.this);
                        itemBinding.setListener(ConfWorkVotingFragment.this);
                    }
                }
            };

            //加载结果
            viewModel.detailResult.observe(this, new Observer<Resource<WorkConfVoteDetail>>() {
                @Override
                public void onChanged(Resource<WorkConfVoteDetail> v) {
                    if (v != null) {
                        // A failed load shows the error, switches to the empty state and ends the
                        // pull-to-refresh; the loading state shows the dialog only when the page
                        // was opened with isNeedLoadDialog.
                        if (v.isFailed()) {
                            dismissLoading();
                            ToastUtils.show(context, v.getMessage(), Toast.LENGTH_LONG);
                            viewModel.updateState(false, "暂无数据");
                            binding.refreshLayout.finishRefresh();
                        } else if (v.isLoading()) {
                            if (viewModel.needLoadDialog.get()) {
                                showLoading("正在加载,请稍后");
                            }
                        } else if (v.isSucceed()) {
                            // The old timer is stopped before the new dates are stored. Stopping
                            // it resets timerRunning, and submitted is cleared, so startCountDown
                            // below builds a timer for the new deadline instead of returning early.
                            stopCountDown();
                            submitted = false;
                            dismissLoading();
                            WorkConfVoteDetail entity = v.getData();
                            // A missing detail or subjects list shows the empty state; the option
                            // rows are left as they were and no countdown is started again.
                            if (entity == null || entity.getSubjects() == null) {
                                //数据为空
                                viewModel.updateState(false, "暂无数据");
                            } else {
                                //赋值，取值出错时使用默认值
                                ConfWorkVotingListVM vm = viewModel;
                                // Each field is read inside its own try, so one failing getter
                                // leaves only that field at its default.
                                String status = null;
                                try {
                                    status = entity.getStatus();
                                } catch (Exception e) {}
                                vm.status.setValue(status);
                                // If the end date is null, getTime throws, the exception is caught
                                // here, and voteEndDate stays at -1.
                                long voteEndDate = -1L;
                                try {
                                    voteEndDate = entity.getVoteEndDate().getTime();
                                } catch (Exception e) {}
                                vm.voteEndDate.set(voteEndDate);
                                long voteBeginDate = -1L;
                                try {
                                    voteBeginDate = entity.getVoteBeginDate().getTime();
                                } catch (Exception e) {}
                                vm.voteBeginDate.set(voteBeginDate);
                                String voteId = null;
                                try {
                                    voteId = entity.getId();
                                } catch (Exception e) {}
                                // voteId, like subjectId below, may be stored as null, and
                                // onSubmit sends both as they are.
                                vm.voteId.setValue(voteId);
                                String voteName = "";
                                try {
                                    voteName = entity.getVoteName();
                                } catch (Exception e) {}
                                vm.voteName.setValue(voteName);
                                long votingTimeSecond = 0L;
                                try {
                                    votingTimeSecond = entity.getVotingTimeSecond();
                                } catch (Exception e) {}
                                vm.votingTimeSecond.setValue(votingTimeSecond);
                                List<WorkConfVoteProjectSubjectsDTO> subjects = entity.getSubjects();
                                if (subjects != null && subjects.size() > 0) {
                                    // Only the first subject is used; its limit, id, name and type
                                    // feed onItemClick and onSubmit.
                                    WorkConfVoteProjectSubjectsDTO subject = subjects.get(0);
                                    if (subject != null) {
                                        long maxChoicesCount = 0L;
                                        try {
                                            // If reading the limit throws, it stays 0, and in a
                                            // multi-select vote a limit of 0 lets no row be
                                            // selected.
                                            maxChoicesCount = subject.getMaxChoicesCount();
                                        } catch (Exception e) {}
                                        vm.maxChoicesCount.setValue(maxChoicesCount);
                                        String maxChoicesCountStr = "";
                                        try {
                                            maxChoicesCountStr = subject.getMaxChoicesCountStr();
                                        } catch (Exception e) {}
                                        vm.maxChoicesCountStr.setValue(maxChoicesCountStr);
                                        String subjectId = null;
                                        try {
                                            subjectId = subject.getSubjectId();
                                        } catch (Exception e) {}
                                        vm.subjectId.setValue(subjectId);
                                        String subjectName = "";
                                        try {
                                            subjectName = subject.getSubjectName();
                                        } catch (Exception e) {}
                                        vm.subjectName.setValue(subjectName);
                                        String voteType = null;
                                        try {
                                            voteType = subject.getVoteType();
                                        } catch (Exception e) {}
                                        // The type string is matched against each VoteType's
                                        // status; a value matching neither leaves voteType as it
                                        // was before, and with no type set onItemClick selects
                                        // nothing.
                                        if (TextUtils.equals(voteType, VoteType.SINGLE_SELECT.status)) {
                                            vm.voteType.setValue(VoteType.SINGLE_SELECT);
                                        } else if (TextUtils.equals(voteType, VoteType.MULTI_SELECT.status)) {
                                            vm.voteType.setValue(VoteType.MULTI_SELECT);
                                        }
                                    }
                                }
                                //计时器
                                startCountDown();

                                //赋值选项，先重置vms
                                viewModel.itemVMs.clear();
                                // The rows are rebuilt from scratch; each gets its index in the
                                // options list, which onItemClick later uses to redraw it.
                                List<WorkConfVoteProjectSubjectsDTO> mySubjects = entity.getSubjects();
                                if (mySubjects != null && mySubjects.size() > 0) {
                                    WorkConfVoteProjectSubjectsDTO projectSubjects = mySubjects.get(0);
                                    if (projectSubjects != null) {
                                        List<WorkConfVoteProjectSubjectOptionsDTO> options = projectSubjects.getSubjectOptions();
                                        if (options != null) {
                                            for (int i = 0; i < options.size(); i++) {
                                                ConfWorkVotingItemVM vmItem = new ConfWorkVotingItemVM(options.get(i), i);
                                                viewModel.itemVMs.add(vmItem);
                                            }
                                            //数据赋值给适配器
                                            adapter.setData(viewModel.itemVMs);
                                        }
                                    }
                                }
                                //显示
                                viewModel.updateState(true, "");
                            }
                            // Runs for both the empty case and the filled case, ending any
                            // pull-to-refresh gesture.
                            binding.refreshLayout.finishRefresh();
                        }
                    }
                }
            });
            //投票结果
            viewModel.submitResult.observe(this, new Observer<Resource>() {
                @Override
                public void onChanged(Resource v) {
                    if (v != null) {
                        if (v.isFailed()) {
                            ToastUtils.show(context, v.getMessage(), Toast.LENGTH_LONG);
                        } else if (v.isSucceed()) {
                            // Cancelled on success so the countdown's onFinish cannot replace the
                            // submitted-state message, and marked so a restart starts no new one.
                            submitted = true;
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                                countDownTimer = null;
                            }
                            // Only workConference stays on the page with a message; other types
                            // show a toast, set RESULT_OK on the activity and go back.
                            if ("workConference".equals(confType)) {
                                viewModel.updateState(false, "投票数据已提交!");
                            } else {
                                ToastUtils.show(context, "投票成功", Toast.LENGTH_LONG);
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().onBackPressed();
                            }
                        }
                    }
                }
            });


            //加载数据
            viewModel.loadData();
        }


    }

    /**
     * Pull-to-refresh reloads the detail; the detail observer then clears submitted, restarts the
     * countdown and rebuilds the rows.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //下拉加载
        viewModel.loadData();
    }

    @Override
    public void bindViewModel(ViewDataBinding v, ViewModel vd) {
        //设置bindVariable

        bindListView((ConfWorkVotingListVM) vd);
    }

    /**
     * The view model is scoped to this fragment through the base class factory, so it outlives
     * configuration changes of the fragment.
     */
    @Override
    public ConfWorkVotingListVM createViewModel() {
        return ViewModelProviders.of(this, getViewModelFactory()).get(ConfWorkVotingListVM.class);
    }

    @Override
    public void onBack(ConfWorkVotingListVM vm) {
        // A voteConference page closes itself; any other type hands the exit to the shared
        // ConferenceCallback, if one is registered.
        if (TextUtils.equals(confType, "voteConference")) {
            finishPage();
        } else {
            ConferenceCallback listener = ConferenceCallbackHolder.callback;
            if (listener != null) {
                listener.onExit();
            }
        }
    }

    /**
     * 绑定recyler
     * 绑定数据
     * 绑定监听
     *
     * @param vm
     */
    public void bindListView(ConfWorkVotingListVM vm) {
        //数据绑定
        binding.setVm(vm);
        binding.setLifecycleOwner(this);
        binding.setListener(this);
        // Uses the adapter built in initData, so initData must have run first for the list to get
        // one.
        binding.recyclerView.setAdapter(adapter);
        // Refresh is enabled only when the page was opened with needRefresh; loading more is
        // always off.
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setEnableLoadMore(false);
        if (viewModel.needRefresh.get()) {
            binding.refreshLayout.setEnableRefresh(true);
        } else {
            binding.refreshLayout.setEnableRefresh(false);
        }
    }

    //清空已选择的选项
    public final void clearSelection() {
        // Resets every row's flag; both callers in onItemClick select the tapped row right after
        // this.
        List<ConfWorkVotingItemVM> allList = adapter.items;
        for (ConfWorkVotingItemVM itemVM : allList) {
            if (itemVM.selected.get()) {
                itemVM.selected.set(false);
            }
        }
    }

    @Override
    public void onStart() {
        // Each time the page becomes visible the countdown is started again, unless one is still
        // running or the vote was submitted.
        super.onStart();
        //页面加载可见 倒计时启动
        startCountDown();
    }

    @Override
    public void onStop() {
        // Stopping on every onStop also sets timerStopped, which lets a later startCountDown past
        // the deadline show the missed-deadline message.
        super.onStop();
        //页面加载不可见 倒计时取消
        stopCountDown();
    }

    //开始计时
    public void startCountDown() {
        // Prevents a second timer from being started on top of a running one, or any after submit.
        if (timerRunning || submitted) {
            return;
        }
        //如果剩余时间大于0，启动计时器
        if (viewModel.getRemainingTime() > 0L) {
            timerRunning = true;
            // A fresh timer is built on each start because the cancelled one is dropped; its
            // length is the remaining time at this moment.
            countDownTimer = new CountDownTimer(viewModel.getRemainingTime(), 1000) {
                //为什么1000?，不是每毫秒更新一回，是每秒更新一回
                @Override
                public void onTick(long millisUntilFinished) {
                    // Splits the remaining milliseconds: 3,725,000 ms gives 1 hour, leaving
                    // 125,000 ms for 2 minutes and 5,000 ms for 5 seconds, shown as 01 02 05.
                    // Hours do not wrap at 24, so 100 hours shows as 100.
                    long hour = millisUntilFinished / (1000 * 60 * 60);
                    long minute = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60);
                    long second = (millisUntilFinished % (1000 * 60)) / 1000;

                    viewModel.hours.setValue(hour < 10 ? "0" + hour : "" + hour);
                    viewModel.minutes.setValue(minute < 10 ? "0" + minute : "" + minute);
                    viewModel.seconds.setValue(second < 10 ? "0" + second : "" + second);
                }

                @Override
                public void onFinish() {
                    // The deadline is checked again through the view model; if time still remains,
                    // no message is shown and timerRunning stays set.
                    if (viewModel.getRemainingTime() <= 0) {
                        if ("voteConference".equals(confType)) {
                            // A voteConference page reports RESULT_OK to its activity even though
                            // nothing was submitted.
                            getActivity().setResult(Activity.RESULT_OK);
                        }
                        viewModel.updateState(false, "投票截止，您未提交投票数据");
                        timerRunning = false;

                    }
                }
            };
            countDownTimer.start();
        } else {
            //如果已截止
            if (viewModel.getRemainingTime() <= 0 && viewModel.timerStopped.get()) {
                viewModel.updateState(false, "投票截止，您未提交投票数据");
            }
        }
    }

    public void stopCountDown() {
        // Works when no timer exists: the flags are reset and the null check skips the cancel.
        // Clearing timerRunning lets the next startCountDown build a new timer.
        timerRunning = false;
        viewModel.timerStopped.set(true);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
