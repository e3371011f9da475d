/*
 * Keeps the state of the voting list screen and requests the vote of one work conference. loadData
 * reads workConferenceId at call time, so that value must be set before the call. The countdown
 * strings start at "00", and the begin and end times start at -1. getRemainingTime measures
 * against voteEndDate, so the end time needs a real value before the countdown means anything.
 * ActionListener passes submit and back events out with this view model.
 */
package com.calvera.conferencework.ui.fragement.voting;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.conferencework.model.entity.WorkConfVoteDetail;
import com.calvera.conferencework.model.qo.WorkConfVoteQO;
import com.calvera.conferencework.mvvm.data.ConferenceWorkRepository;

import java.util.ArrayList;
import java.util.List;

import core.app.base.context.AppContext;
import shared.core.base.network.model.Resource;
import shared.core.conference.data.api.ConferenceWorkApi;
import shared.core.conference.type.VoteType;

/**
 * 投票选举列表：the vote of a work conference, its first subject, the countdown and the page state.
 */
public class ConfWorkVotingListVM extends BaseVM<ConferenceWorkRepository> {

    public MutableLiveData<String> workConferenceId = new MutableLiveData<>();
    public MutableLiveData<String> voteId = new MutableLiveData<>();
    public MutableLiveData<String> voteName = new MutableLiveData<>();
    public MutableLiveData<String> status = new MutableLiveData<>();
    //投票起止时间（毫秒），未知时为-1
    public ObservableField<Long> voteBeginDate = new ObservableField<>(-1L);
    public ObservableField<Long> voteEndDate = new ObservableField<>(-1L);
    public MutableLiveData<Long> votingTimeSecond = new MutableLiveData<>();

    public MutableLiveData<String> subjectId = new MutableLiveData<>();
    public MutableLiveData<String> subjectName = new MutableLiveData<>();
    public MutableLiveData<VoteType> voteType = new MutableLiveData<>();
    public MutableLiveData<Long> maxChoicesCount = new MutableLiveData<>();
    public MutableLiveData<String> maxChoicesCountStr = new MutableLiveData<>();
    /**
     * A plain list that bindings cannot observe, so whoever changes it must refresh the view
     * itself.
     */
    public List<ConfWorkVotingItemVM> itemVMs = new ArrayList<>();

    //倒计时
    public MutableLiveData<String> hours = new MutableLiveData<>("00");
    public MutableLiveData<String> minutes = new MutableLiveData<>("00");
    public MutableLiveData<String> seconds = new MutableLiveData<>("00");
    public ObservableBoolean timerStopped = new ObservableBoolean(false);

    public ObservableBoolean needRefresh = new ObservableBoolean(false);
    public ObservableBoolean needLoadDialog = new ObservableBoolean(false);
    public ObservableBoolean needShowCloseBtn = new ObservableBoolean(false);

    //页面状态：显示投票内容，或显示提示文字
    public ObservableBoolean showContent = new ObservableBoolean(false);
    public MutableLiveData<String> stateText = new MutableLiveData<>("");

    public MutableLiveData<Resource<WorkConfVoteDetail>> detailResult = new MutableLiveData<>();
    public MutableLiveData<Resource> submitResult = new MutableLiveData<>();

    public ConfWorkVotingListVM(AppContext appContext, ConferenceWorkRepository repository) {
        super(appContext, repository);
    }

    //剩余投票时间（毫秒）
    public long getRemainingTime() {
        // For example, an end of 1,000,060,000 ms at a now of 1,000,000,000 ms leaves 60,000 ms.
        // While voteEndDate is still -1, the result is a large negative number. If the field is
        // ever set to null, unboxing throws a NullPointerException.
        return voteEndDate.get() - System.currentTimeMillis();
    }

    /**
     * Sets both page-state fields together so the flag and the text shown in place of the content
     * stay consistent. Pass false with a message to show a hint instead of the vote.
     */
    public void updateState(boolean showContent, String text) {
        this.showContent.set(showContent);
        // setValue, unlike postValue, must be called on the main thread, so this method is for
        // main-thread callers.
        this.stateText.setValue(text);
    }

    public void loadData() {
        WorkConfVoteQO qo = new WorkConfVoteQO();
        qo.setWorkConferenceId(workConferenceId.getValue());
        // Asks for one record rather than a list.
        qo.setResultType(BaseQO.RESULT_TYPE_UNIQUE);
        // A new API proxy is created from the repository's apiClient on every call. detailResult
        // is handed to execute as the target for this request's Resource.
        repository.execute(detailResult, repository.apiClient.create(ConferenceWorkApi.class).voteDetail(qo));
    }

    public interface ActionListener {
        void onSubmit(ConfWorkVotingListVM vm);

        void onBack(ConfWorkVotingListVM vm);
    }
}
