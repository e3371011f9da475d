/*
 * Holds the election detail page's state as LiveData for the layout's data binding. load() and
 * submit() both send electionId, so it must be set first. Their outcomes go to detailResult and
 * submitResult, which the fragment observes. Most display fields are filled by the fragment's
 * show(), not here.
 */
package com.calvera.vote.hainan.fragment.electiondetail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.vote.hainan.data.Election;
import com.calvera.vote.hainan.data.VoteApi;

import core.app.base.model.resource.Resource;
import shared.core.mvvm.data.repository.RequestExecutor;

/**
 * 选举明细列表页的状态，由 fragment_election_details_list 绑定。
 */
public class VoteDetaisListVM extends ViewModel {
    public String electionId;
    /**
     * Each call hands execute() the LiveData that receives that request's outcome.
     */
    public RequestExecutor repository = new RequestExecutor();
    public MutableLiveData<Resource<Election>> detailResult = new MutableLiveData<>();
    public MutableLiveData<Resource<Object>> submitResult = new MutableLiveData<>();
    public MutableLiveData<String> titleText = new MutableLiveData<>();
    public MutableLiveData<String> statusText = new MutableLiveData<>();
    public MutableLiveData<String> buttonText = new MutableLiveData<>();
    /** 倒计时的时、分、秒 */
    public MutableLiveData<String> countDownHours = new MutableLiveData<>();
    public MutableLiveData<String> countDownMinutes = new MutableLiveData<>();
    public MutableLiveData<String> countDownSeconds = new MutableLiveData<>();
    /** 倒计时文字颜色 (ARGB) */
    public MutableLiveData<Integer> textColor = new MutableLiveData<>();
    /** 当前选择：赞成、反对或弃权 */
    public MutableLiveData<VoteDetailItemVM.VoteStatus> status = new MutableLiveData<>();
    /** true 时隐藏状态和倒计时，选举加载前隐藏 */
    public MutableLiveData<Boolean> hideFlag = new MutableLiveData<>(true);
    /** 标题和明细是否可见 */
    public MutableLiveData<Boolean> visibilityFlag = new MutableLiveData<>();
    public MutableLiveData<Boolean> selectedFlag = new MutableLiveData<>();
    /**
     * The binding reads these two only while visibilityFlag, respectively selectedFlag, is true,
     * and takes an unset (null) value as false. They start false.
     */
    public MutableLiveData<Boolean> detailVisible = new MutableLiveData<>(false);
    /**
     * Starts false, so the submit button stays off until an election has loaded and the user has
     * chosen.
     */
    public MutableLiveData<Boolean> enabledFlag = new MutableLiveData<>(false);

    /** 加载 electionId 的选举 */
    public void load() {
        BaseQO<String> qo = new BaseQO<>();
        qo.setId(electionId);
        // The query carries only the election id.
        repository.execute(detailResult, repository.apiClient.create(VoteApi.class).electionDetail(qo));
    }

    /** 提交当前选择 */
    public void submit() {
        Election election = new Election();
        election.id = electionId;
        // The request carries just the id and the current choice; that choice is null if the user
        // picked nothing.
        election.choice = status.getValue();
        repository.execute(submitResult, repository.apiClient.create(VoteApi.class).submitElection(election));
    }

    /**
     * 选举明细页的点击处理，每次都收到当前的 VoteDetaisListVM
     */
    public interface VoteDetailActions {
        /**
         * The first three callbacks only set the choice; only onActionClick sends anything to the
         * server.
         */
        void onApproveClick(VoteDetaisListVM vm);

        void onDisapproveClick(VoteDetaisListVM vm);

        void onAbstainClick(VoteDetaisListVM vm);

        void onActionClick(VoteDetaisListVM vm);
    }
}
