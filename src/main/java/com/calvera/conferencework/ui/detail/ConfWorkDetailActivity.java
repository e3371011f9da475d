/*
 * Detail page for a work conference or one of its votes. onCreate binds ConfWorkDetailVM with the
 * activity as presenter, then picks the mode from the intent. With vote_id it loads the vote into
 * voteResult; otherwise it loads the conference named by work_conference_id into workResult.
 * loaded passes only a non-null success on to showVote or showWork, which copy the result into the
 * view model and keep it for the click handlers. Those handlers open the result's links through
 * the router, list attachments in a dialog, or route a vote to ConfWorkVotingFragment.
 */
package com.calvera.conferencework.ui.detail;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.conferencework.R;
import com.calvera.conferencework.databinding.ActivityConfWorkDetailBinding;
import com.calvera.conferencework.model.entity.WorkConfDetail;
import com.calvera.conferencework.model.entity.WorkConfVoteDetail;
import com.calvera.conferencework.model.entity.WorkConfVoteProjectSubjectsDTO;
import com.calvera.conferencework.model.qo.WorkConfVoteQO;
import com.calvera.conferencework.mvvm.data.ConferenceWorkRepository;
import com.calvera.conferencework.ui.fragement.voting.ConfWorkVotingFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import router.RouteBuilder;
import router.Router;
import shared.core.base.network.model.Resource;
import shared.core.base.util.ToastUtils;
import shared.core.conference.data.api.ConferenceWorkApi;

/**
 * 会议详情：a work conference (link parameter work_conference_id) or its vote (vote_id), loaded
 * into ConfWorkDetailVM; the vote's action opens the voting page.
 */
public class ConfWorkDetailActivity extends AppCompatActivity implements ConfWorkDetailVM.Presenter {

    public ConfWorkDetailVM viewModel;
    public ActivityConfWorkDetailBinding binding;
    public ConferenceWorkRepository repository = new ConferenceWorkRepository();
    public MutableLiveData<Resource<WorkConfDetail>> workResult = new MutableLiveData<>();
    public MutableLiveData<Resource<WorkConfVoteDetail>> voteResult = new MutableLiveData<>();
    /**
     * Kept by showWork and showVote for the click handlers; onCreate loads only one kind, so only
     * one of the two is set on a page.
     */
    public WorkConfDetail work;
    public WorkConfVoteDetail vote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_conf_work_detail);
        viewModel = ViewModelProviders.of(this).get(ConfWorkDetailVM.class);
        // Starts collapsed; onActionTextClick toggles the label between 展开全文 and 收起.
        viewModel.actionText.setValue("展开全文");
        // Needed so that the view model's LiveData values update the layout.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.setPresenter(this);

        String voteId = getIntent().getStringExtra("vote_id");
        WorkConfVoteQO qo = new WorkConfVoteQO();
        // Asks for a single record by id: the vote id when given, otherwise the conference id.
        qo.setResultType(BaseQO.RESULT_TYPE_UNIQUE);
        qo.setId(voteId != null ? voteId : getIntent().getStringExtra("work_conference_id"));
        ConferenceWorkApi api = repository.apiClient.create(ConferenceWorkApi.class);
        // vote_id wins when both extras are present.
        if (voteId != null) {
            voteResult.observe(this, v -> {
                if (loaded(v)) {
                    showVote(v.getData());
                }
            });
            repository.execute(voteResult, api.voteDetail(qo));
        } else {
            workResult.observe(this, v -> {
                if (loaded(v)) {
                    showWork(v.getData());
                }
            });
            repository.execute(workResult, api.detail(qo));
        }
    }

    /**
     * A failure only toasts the server message and leaves the page open. A success with no data
     * toasts that the vote or conference is gone and finishes the page. Returns true only for a
     * success with data, so the observers ignore every other state.
     */
    public boolean loaded(Resource<?> v) {
        if (v.isFailed()) {
            ToastUtils.show(this, v.getMessage(), Toast.LENGTH_LONG);
        } else if (v.isSucceed() && v.getData() == null) {
            ToastUtils.show(this, getIntent().hasExtra("vote_id") ? "该投票已不存在!" : "该会议已不存在!", Toast.LENGTH_LONG);
            finish();
        }
        return v.isSucceed() && v.getData() != null;
    }

    public void showWork(WorkConfDetail work) {
        this.work = work;
        viewModel.conferenceMode.set(true);
        viewModel.title.setValue(work.name);
        viewModel.coverUrl.setValue(work.coverUrl);
        viewModel.hostUnit.setValue(work.hostUnit);
        viewModel.hostPlace.setValue(work.hostPlace);
        viewModel.holdingStartTime.setValue(work.holdingStartTime);
        viewModel.holdingEndTime.setValue(work.holdingEndTime);
        viewModel.releaseTime.setValue(work.releaseTime);
        viewModel.content.setValue(work.content);
        viewModel.hintText.setValue(work.hint);
        viewModel.mediaTitle.setValue("会议资料");
        // No attachments gives a count of 0.
        viewModel.mediaCount.set(work.attachments == null ? 0 : work.attachments.size());
        viewModel.pictureUrl.setValue(work.pictureUrl);
        // The picture, icon and extra actions show only when their link is present.
        viewModel.showPicture.set(work.pictureUrl != null);
        viewModel.showIcon.set(work.iconLink != null);
        viewModel.showActions.set(work.extraActionLink != null);
    }

    public void showVote(WorkConfVoteDetail vote) {
        this.vote = vote;
        // Vote mode reuses the holding times for the vote window, formatted by format. It fills
        // content with one paragraph per subject name, so subjects A and B give <p>A</p><p>B</p>.
        viewModel.conferenceMode.set(false);
        viewModel.title.setValue(vote.getVoteName());
        viewModel.holdingStartTime.setValue(format(vote.getVoteBeginDate()));
        viewModel.holdingEndTime.setValue(format(vote.getVoteEndDate()));
        StringBuilder content = new StringBuilder();
        if (vote.getSubjects() != null) {
            for (WorkConfVoteProjectSubjectsDTO subject : vote.getSubjects()) {
                content.append("<p>").append(subject.getSubjectName()).append("</p>");
            }
        }
        viewModel.content.setValue(content.toString());
    }

    /**
     * A null date gives an empty string rather than text.
     */
    public static String format(Date date) {
        return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    /** Opens a link of the work through the router; an action without a link does nothing. */
    public void open(String link) {
        if (link != null) {
            Router.build(link).go(this);
        }
    }

    //展开、收起内容
    @Override
    public void onActionTextClick(ConfWorkDetailVM vm) {
        // expanded flips first, so the label follows the new state: after expanding, it reads 收起.
        vm.expanded.set(!vm.expanded.get());
        vm.actionText.setValue(vm.expanded.get() ? "收起" : "展开全文");
    }

    //附件列表，点击打开附件
    @Override
    public void onMediaClick(ConfWorkDetailVM vm) {
        // Names are listed in attachment order, so the tapped index selects the same attachment's
        // url.
        String[] names = new String[work.attachments.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = work.attachments.get(i).name;
        }
        new AlertDialog.Builder(this).setTitle(vm.mediaTitle.getValue())
                .setItems(names, (dialog, which) -> open(work.attachments.get(which).url)).show();
    }

    //会议：打开它的链接；投票：进入投票选举
    @Override
    public void onActionClick(ConfWorkDetailVM vm) {
        // conferenceMode tells the two page kinds apart; in vote mode nothing happens until the
        // vote has loaded.
        if (vm.conferenceMode.get()) {
            open(work.actionLink);
        } else if (vote != null) {
            RouteBuilder route = Router.of(ConfWorkVotingFragment.class.getName());
            // The voting page's arguments come from its own newInstance; they are copied into the
            // route extras and tagged with confType voteConference.
            route.extras.putAll(ConfWorkVotingFragment.newInstance(vote.workConferenceId, true, true, true).getArguments());
            route.extras.putString("confType", "voteConference");
            route.go(this);
        }
    }

    @Override
    public void onExtraActionClick(ConfWorkDetailVM vm) {
        open(work.extraActionLink);
    }

    @Override
    public void onIconClick(ConfWorkDetailVM vm) {
        open(work.iconLink);
    }

    //查看图片
    @Override
    public void onPictureClick(ConfWorkDetailVM vm) {
        // The picture link goes through the router like any other link.
        open(vm.pictureUrl.getValue());
    }
}
