/*
 * Runs the viewing screen for one conference. It parses the conference passed in the intent,
 * chooses what the player shows from the live status, and fills a tabbed pager with sign-in,
 * expert, group and optional room fragments. Watch seconds are kept per user in shared preferences
 * and shown through updateWatchTime. Once they reach the required time, they are reported to the
 * server, and reloadConference then picks up the credited state. A one-minute timer posts
 * automatic sign-ins inside each sign-in window, while photo and face sign-in run through camera
 * and face-detection results handled in onActivityResult. Interruption and mute flags arrive from
 * an event bus subscription and pause both the timer and reporting.
 */
package com.calvera.conference.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import blockslot.Blockslot;

import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.engine.net.progress.UploadImageManager;
import com.calvera.baselibrary.engine.net.progress.UploadImageTask;
import com.calvera.baselibrary.model.base.entity.Image;
import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.baselibrary.model.organization.entity.group.Group;
import com.calvera.baselibrary.view.TopTab;
import com.calvera.baselibrary.view.player.SimplePlayerView;
import com.calvera.baseresource.base.fragment.BaseDataPageViewFragment;
import com.calvera.conference.R;
import com.calvera.conference.model.command.user.ModifyConferenceLiveWatchTimeCommand;
import com.calvera.conference.model.command.user.OperateSignInCommand;
import com.calvera.conference.model.entity.Conference;
import com.calvera.conference.model.entity.SignModeVO;
import com.calvera.conference.model.qo.ConferenceQO;
import com.calvera.conference.model.qo.FaceConfLiveSignQO;
import com.calvera.conference.mvvm.ui.room.list.ConfRoomListFragment;
import com.calvera.conference.ui.fragement.ConfLiveSignFragment;
import com.calvera.conference.ui.fragement.ConferenceExpertListFragment;
import com.calvera.conference.ui.vm.DialogConfCheckVM;

import app.module.base.config.ImageConfig;
import app.module.base.context.AppContext;
import app.module.base.util.DialogUtils;
import app.module.base.util.TimeProvider;
import app.module.base.util.ToastUtils;
import app.module.base.util.json.JsonParser;
import app.module.conference.ConferenceApi;
import app.module.conference.bus.ConfEventBus;
import app.module.conference.event.LiveStateEvent;
import app.module.conference.event.SignInEvent;
import app.module.conference.event.WatchTimeEvent;
import app.module.conference.ui.IntroClickListener;
import app.module.conference.ui.LivePageChangeListener;
import app.module.conference.ui.LivePagerAdapter;
import app.module.conference.ui.LiveStatusObserver;
import app.module.conference.ui.LiveStatusResultMapper;
import app.module.conference.ui.LiveTabClickListener;
import app.module.conference.ui.SignInObserver;
import app.module.conference.ui.SignInResponseListener;
import app.module.conference.ui.SignInResultMapper;
import app.module.conference.ui.UploadCancelListener;
import app.module.conference.ui.UploadContinueListener;
import app.module.conference.ui.check.ConfCheckDialog;
import app.module.conference.ui.check.ConfSignPopup;
import app.module.conference.ui.dialog.CreditNoteDialog;
import app.module.conference.util.TimeFormatUtils;
import app.module.resource.view.popup.AppPopupWindow;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import router.DeepLinkRequest;
import router.DeepLinkRouter;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ConfLiveVideoActivity extends BaseConfLiveVideoActivity implements View.OnClickListener {

	public TextView              videoTimeText;
	public ImageView timeStatusImage;
	public View introView;
	public TextView eligibleTimeText;
	public ViewPager             viewPager;
	public TextView refreshText;
	public ImageView backImage;
	public List<Fragment> fragments;
	public List<String>          tabTitles;
	public FragmentPagerAdapter  pagerAdapter;
	public TopTab                tabTop;
	public Conference            conference;
	/**
	 * Per-user preferences file. The key "<conference id>_live_total_time" holds the watch seconds
	 * saved by earlier sessions; saveLiveTotalTime adds to it and the not_start branch of
	 * playByLiveStatus clears it.
	 */
	public SharedPreferences liveTimePrefs;

	/**
	 * Holds only sign-in ways whose type is "live", filled in onCreate. doSign starts a single
	 * mode directly and offers a chooser when there are several.
	 */
	public List<SignModeVO>     signModes         = new ArrayList<>();
	/**
	 * Set in onCreate when any sign-in way, of any type, has the key "face". When true, the
	 * sign-in buttons first require a registered face photo on the user.
	 */
	public boolean              hasFaceSignIn     = false;
	/**
	 * While true, every timer tick returns before looking at the sign-in windows.
	 */
	public Boolean              isSigningIn       = false;
	public Disposable timerSubscription;
	public Disposable           eventSubscription;
	public String               playbackUrl;
	/**
	 * Re-read on every timer tick. Each inner list is taken as a start date at index 0 and an end
	 * date at index 1.
	 */
	public List<List<Date>>     signInDates;
	public SimplePlayerView     playerView;
	public ConfLiveSignFragment signFragment;
	public BaseDataPageViewFragment groupFragment;
	public ConferenceExpertListFragment expertFragment;
	public ConfRoomListFragment roomFragment;
	/**
	 * playByLiveStatus compares this with not_start, start, pause and end; any other value, null
	 * included, closes the screen.
	 */
	public String liveStatus;
	public boolean isLiveInterrupted;
	public boolean isLiveMuted;
	public String conferenceId;
	public ConfSignPopup          signPopup;
	public AppPopupWindow signModePopupWindow;
	/**
	 * Camera output target. It is deleted before each new capture and after each upload answer.
	 */
	public File tempPhotoFile;
	public static final int PLACEHOLDER_CODE = 0;
	/**
	 * "live" by default, or "review" when an ended conference plays its playback. It is sent with
	 * photo and face sign-in requests, and openCameraForSign also overwrites it.
	 */
	public String joinType;
	/**
	 * Holds, per user, a JSON list of conference ids already opened, so the credit note dialog
	 * shows only on a conference's first visit.
	 */
	public SharedPreferences conferenceIdPrefs;
	public CreditNoteDialog creditNoteDialog;
	/**
	 * Starts true so that the first qualifying updateWatchTime call is allowed to report.
	 */
	public boolean watchTimeReportable = true;

	/**
	 * Created on first use and reused. It is shown when a face sign-in request fails, and its
	 * confirm button relaunches face detection.
	 */
	public ConfCheckDialog faceRetryDialog;
	/**
	 * Created on first use and reused. It asks the user to register a face photo before signing.
	 */
	public ConfCheckDialog faceVerifyDialog;


	/**
	 * Closes the screen early, without building the UI, when the conference cannot be parsed, has
	 * no id, or has no group. Views are bound before updateWatchTime runs, because that method
	 * writes videoTimeText.
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_conf_live_video);

		String confDataStr = this.getIntent().getStringExtra("conference_data");
		this.conference = JsonParser.fromJson(confDataStr, Conference.class);
		if (this.conference == null || TextUtils.isEmpty(this.conference.getId())) {
			ToastUtils.show(this, "未获取到会议信息!", Toast.LENGTH_LONG);
			this.finish();
			return;
		}
		conferenceId = this.conference.getId();

		// get sign modes
		if (signModes != null) {
			signModes.clear();
			// Only live-type ways are kept. A conference that offers only non-live ways leaves the
			// list empty, and doSign then does nothing.
			for (SignModeVO signInWay : this.conference.getSignInWay()) {
				if (TextUtils.equals(signInWay.getType(), "live")) {
					signModes.add(signInWay);
				}
			}
			// Every way is checked here, not only the live ones.
			for (SignModeVO signInWay : this.conference.getSignInWay()) {
				if (TextUtils.equals(signInWay.getKey(), "face")) {
					hasFaceSignIn = true;
					break;
				}
			}
		}

		// message subscribe
		eventSubscription = ConfEventBus.Holder.INSTANCE.relay.ofType(LiveStateEvent.class)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						LiveStateEvent callStatusEvent = (LiveStateEvent) o;
						// Events are observed on the main thread, so these flags are written on
						// the same thread where the timer ticks read them.
						isLiveInterrupted = callStatusEvent.interrupted;
						isLiveMuted = callStatusEvent.muted;
						// The learning-state icon is hidden while either flag is set, and shown
						// again only when both clear.
						if (isLiveInterrupted || isLiveMuted) {
							timeStatusImage.setVisibility(View.GONE);
						} else {
							timeStatusImage.setVisibility(View.VISIBLE);
						}
					}
				}).subscribe();

		// Uses a separate file per user, so watch totals of different accounts on one device do
		// not mix.
		String fileName = "conference_live" + "_" + currentUser.getId();
		this.liveTimePrefs = getSharedPreferences(fileName, MODE_PRIVATE);
		Group group = null;
		// A missing base info leaves group null and closes the screen in the same way as a missing
		// group.
		try {
			group = this.conference.getBaseInfo().getGroup();
		} catch (Exception e) {
			//ignore
		}
		if (group == null) {
			ToastUtils.show(this, "直播会议未设置讨论区!", Toast.LENGTH_LONG);
			this.finish();
			return;
		} else {
			// Fragments and titles are built only when the list does not exist yet. Both lists
			// keep the same order, with one title per fragment entry.
			if (fragments == null) {
				fragments = new ArrayList<>();

				Bundle signInBundle = new Bundle();
				signFragment = new ConfLiveSignFragment();
				signInBundle.putString("conference_data", JsonParser.toJson(this.conference));
				signFragment.setArguments(signInBundle);
				fragments.add(signFragment);

				Bundle expertBundle = new Bundle();
				expertFragment = new ConferenceExpertListFragment();
				expertBundle.putString("conference_id", this.conference.getId());
				expertFragment.setArguments(expertBundle);
				fragments.add(expertFragment);

				Bundle bundle = new Bundle();
				bundle.putString("conference_id", this.conference.getId());
				bundle.putString("group_data", JsonParser.toJson(group));
				bundle.putBoolean("show_head_view", false);
				try{
					// Obtained by name through Blockslot. A failure leaves null, which is still
					// added so that the third tab keeps its position.
					groupFragment = (BaseDataPageViewFragment) Blockslot.invokeS("group#getGroupDetailFragment", bundle);
				} catch (Exception e) {
					groupFragment = null;
				}
				fragments.add(groupFragment);

				// The room tab is appended last, and only when the conference status enables
				// rooms; the title list below repeats the same test.
				if (hasRoomList()) {
					Bundle roomBundle = new Bundle();
					roomFragment = new ConfRoomListFragment();
					roomBundle.putString("conference_id", conference.getId());
					roomFragment.setArguments(roomBundle);
					fragments.add(roomFragment);
				}

				tabTitles = new ArrayList<>();
				tabTitles.add("会议签到");
				tabTitles.add("专家介绍");
				tabTitles.add("会议互动");
				if (hasRoomList()) {
					tabTitles.add("云展厅");
				}
			}
			pagerAdapter = new LivePagerAdapter(this, this.getSupportFragmentManager());
		}

		videoTimeText = findViewById(R.id.tv_conf_live_video_time);
		timeStatusImage = findViewById(R.id.img_conf_live_time_status);
		introView = findViewById(R.id.tv_conference_intro);
		eligibleTimeText = findViewById(R.id.tv_conf_eligible_time);
		tabTop = findViewById(R.id.tab_conf_live_video);
		viewPager = findViewById(R.id.vp_conf_live_video);
		refreshText = findViewById(R.id.tv_conf_live_refresh);
		backImage = findViewById(R.id.video_conf_live_back);

		initPlayer();

		introView.setOnClickListener(new IntroClickListener(this));
		viewPager.setAdapter(pagerAdapter);
		tabTop.setTabList(this.tabTitles);
		viewPager.addOnPageChangeListener(new LivePageChangeListener(this));
		tabTop.setOnItemClickListener(new LiveTabClickListener(this));
		refreshText.setOnClickListener(this);
		backImage.setOnClickListener(this);

		// Shows the seconds saved by earlier sessions. This call can already trigger a report if
		// that total meets the requirement.
		int watchTime = this.liveTimePrefs.getInt(this.conference.getId() + "_live_total_time", 0);
		this.updateWatchTime(watchTime);

		// A missing or failing watch-time flag counts as not yet credited.
		boolean watchTimeStatus = false;
		try {
			watchTimeStatus = this.conference.getWatchTime();
		} catch (Exception e) {
			//ignore
		}
		if (watchTimeStatus) {
			this.timeStatusImage.setImageResource(R.drawable.conf_ic_learning_state_eligible);
		} else {
			this.timeStatusImage.setImageResource(R.drawable.conf_ic_learning_state_noeligible);
		}

		// Formats the required seconds. For example, 3725 gives hour 1, min (3725-3600)/60 = 2 and
		// sec 5, and 125 gives 2 min 5 sec. A failed read leaves 0, shown as zero seconds, and a
		// negative value shows the unknown label.
		int watchTimeSetting = 0;
		try {
			watchTimeSetting = this.conference.getBaseInfo().getDemandWatchTime();
		} catch (Exception e) {
			e.printStackTrace();
		}
		String timeString;
		if (watchTimeSetting < 0) {
			timeString = "未知";
		} else if (watchTimeSetting < 60) {
			timeString = watchTimeSetting + "秒";
		} else if (watchTimeSetting < 3600) {
			int min = watchTimeSetting / 60;
			int sec = watchTimeSetting - min * 60;
			timeString = min + "分" + sec + "秒";
		} else {
			int hour = watchTimeSetting / 3600;
			int min = (watchTimeSetting - hour * 60 * 60) / 60;
			int sec = watchTimeSetting - hour * 60 * 60 - min * 60;
			timeString = hour + "小时" + min + "分钟" + sec + "秒";
		}
		eligibleTimeText.setText(timeString);

		// Reset to null first, so that a failing read sends playByLiveStatus to its error branch.
		this.liveStatus = null;
		try {
			this.liveStatus = this.conference.getBaseInfo().getLiveStatus();
		} catch (Exception e) {
			//ignore
		}

		// 直播
		playByLiveStatus();

		// Queued to run later on the main thread. A conference id already in the stored list skips
		// both the save and the dialog.
		tabTop.post(new Runnable() {
			@Override
			public void run() {
				conferenceIdPrefs = getSharedPreferences("CONFERENCEIDLIST", MODE_PRIVATE);
				String list = conferenceIdPrefs.getString(currentUser.getId() + "conferenceIdList", "");
				List<String> conferenceIds = JsonParser.fromJsonList(list, String.class);

				if (!conferenceIds.contains(ConfLiveVideoActivity.this.conferenceId)) {
					conferenceIds.add(ConfLiveVideoActivity.this.conferenceId);
					SharedPreferences.Editor editor = conferenceIdPrefs.edit();
					editor.putString(currentUser.getId() + "conferenceIdList", JsonParser.toJson(conferenceIds));
					// commit writes synchronously, so the id is stored before the dialog opens.
					editor.commit();

					creditNoteDialog = new CreditNoteDialog(ConfLiveVideoActivity.this, ConfLiveVideoActivity.this.conference.getBaseInfo().getApplyCreditNote());
					creditNoteDialog.show();
				}
			}
		});

	}

	/**
	 * Each URL is read in its own try block, so one missing value does not stop the others. Before
	 * the start the head film plays, while live the RTMP stream, while paused the middle film.
	 * After the end the playback plays if present; otherwise the end film is set up but not
	 * started.
	 */
	public final void playByLiveStatus() {
		String liveRtmpStr = null;
		String beforeVideoStr = null;
		String middleVideoStr = null;
		String afterVideoStr = null;

		try {
			liveRtmpStr = this.conference.getBaseInfo().getRtmpUrl();
		} catch (Exception e) {
			//ignore
		}
		try {
			beforeVideoStr = this.conference.getBaseInfo().getFilmHeadUrl();
		} catch (Exception e) {
			//ignore
		}
		this.playbackUrl = null;
		try {
			this.playbackUrl = this.conference.getBaseInfo().getPlayBackUrl();
		} catch (Exception e) {
			//ignore
		}
		try {
			middleVideoStr = this.conference.getBaseInfo().getFilmMiddleUrl();
		} catch (Exception e) {
			//ignore
		}
		try {
			afterVideoStr = this.conference.getBaseInfo().getFilmEndUrl();
		} catch (Exception e) {
			//ignore
		}
		// Reset before branching; only the playback branch switches it to review.
		joinType = "live";
		if (TextUtils.equals(liveStatus, "not_start")) {
			setupPlayer(beforeVideoStr, true, false);
			// Before the start, any total saved for this conference is discarded.
			liveTimePrefs.edit().remove(conference.getId() + "_live_total_time").apply();
			startPlay();
		} else if (TextUtils.equals(liveStatus, "start")) {
			setupPlayer(liveRtmpStr, true, true);
			startPlay();
		} else if (TextUtils.equals(liveStatus, "pause")) {
			setupPlayer(middleVideoStr, true, false);
			startPlay();
		} else if (TextUtils.equals(liveStatus, "end")) {
			if (!TextUtils.isEmpty(playbackUrl))
			{
				joinType = "review";
				setupPlayer(playbackUrl, false, true);
				startPlay();
				try {
					// A viewer who has not signed in is asked to sign while the playback starts. A
					// failing sign-in flag skips the prompt.
					if (!this.conference.getSignIn()) {
						showSignInPrompt();
					}
				} catch (Exception e)
				{
				}
			}
			else
			{
				setupPlayer(afterVideoStr, true, false);
			}
		} else {
			// An unknown or missing status closes the screen.
			ToastUtils.show(this, "直播状态异常!", Toast.LENGTH_LONG);
			this.finish();
		}
	}

	/**
	 * The sign button routes like signClickListener. With face sign-in available and no face photo
	 * on the user, the verify dialog opens instead of a sign mode.
	 */
	public final void showSignInPrompt() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		AlertDialog dialog = builder.setTitle("提示")
				.setMessage("由于您未满足申请学分的要求，请观看回播前，先拍照签到。")
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).setPositiveButton("签到", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						if (hasFaceSignIn) {
							if (TextUtils.isEmpty(AppContext.getInstance().user.getValue().getFaceUrl())) {
								showFaceVerifyDialog(DialogConfCheckVM.CheckType.APPROVE,"请先完成人脸照片的验证再报名");
							} else {
								doSign(ConfLiveVideoActivity.this);
							}
						} else {
							doSign(ConfLiveVideoActivity.this);
						}
					}
				}).create();

		dialog.show();
	}

	/** The query of one conference with its images and managers, and the user's join status when signed in. */
	public static ConferenceQO conferenceQuery(String conferenceId, String userId) {
		ConferenceQO conferenceQO = new ConferenceQO();
		conferenceQO.setResultType(BaseQO.RESULT_TYPE_UNIQUE);
		conferenceQO.setFetchImages(true);
		conferenceQO.setId(conferenceId);
		conferenceQO.setFetchManagers(true);
		//是否当前用户已经加入该会议
		if (!TextUtils.isEmpty(userId)) {
			conferenceQO.setLoginUserId(userId);
			conferenceQO.setFetchJoinStatus(true);
		}
		return conferenceQO;
	}

	/**
	 * Fetches the conference again for the current user. Both callbacks re-enable the content, and
	 * both set watchTimeReportable back to true unless the conference no longer exists and the
	 * screen closes.
	 */
	public void reloadConference() {
		this.currentUser = this.getCurrentUser();
		ConferenceQO conferenceQO = conferenceQuery(this.conferenceId, this.currentUser.getId());
		this.showProgressDialog("正在加载,请稍后");
		// Content stays disabled until one of the callbacks runs.
		this.setContentEnabled(false);

		PostEngine.requestObject("/conference/query", conferenceQO, new NetResponseListener() {
			@Override
			public void onFailed(JSONResultO resultO) {
				dismissProgressDialog();
				setContentEnabled(true);
				ToastUtils.show(ConfLiveVideoActivity.this, resultO.getMessage(), Toast.LENGTH_LONG);
				watchTimeReportable = true;
			}

			@Override
			public void onSuccess(JSONResultO resultO) {
				dismissProgressDialog();
				setContentEnabled(true);
				Conference conference = resultO.getObject(Conference.class);
				if (conference == null) {
					ToastUtils.show(ConfLiveVideoActivity.this, "该会议已不存在!",
							Toast.LENGTH_LONG);
					ConfLiveVideoActivity.this.finish();
					return;
				}
				boolean watchTime = false;
				try {
					// Only the watch-time flag is copied. The held object is kept, so its other
					// fields keep the values parsed in onCreate.
					ConfLiveVideoActivity.this.conference.setWatchTime(conference.getWatchTime());
					watchTime = ConfLiveVideoActivity.this.conference.getWatchTime();
				} catch (Exception e) {
					//ignore
				}
				if (watchTime) {
					timeStatusImage.setImageResource(R.drawable.conf_ic_learning_state_eligible);
				} else {
					timeStatusImage.setImageResource(R.drawable.conf_ic_learning_state_noeligible);
				}
				watchTimeReportable = true;
				// The sign-in image from the fresh result is passed to the sign tab.
				signFragment.showSignInImage(conference.getSignInImage());
			}
		});
	}

	/**
	 * False when the conference or its status is missing.
	 */
	public final boolean hasRoomList() {
		return this.conference != null && this.conference.getStatus() != null && this.conference.getStatus().isShowRoom();
	}

	@Override
	public SimplePlayerView getPlayerView() {
		// Looked up once and then cached.
		if (playerView == null) {
			playerView = (SimplePlayerView) findViewById(R.id.video_conf_live_video);
		}
		return playerView;
	}

	@Override
	public void onClick(View view) {
		// Refresh asks the server for the current live status on an IO thread;
		// LiveStatusResultMapper and LiveStatusObserver handle the answer on the main thread.
		if (R.id.tv_conf_live_refresh == view.getId()) {
			final BaseQO<String> confQO = new BaseQO<>();
			confQO.setId(this.conferenceId);
			Observable flowable= PostEngine.getNetPOSTResultObservable(ConferenceApi.REFRESH_LIVE_STATUS, confQO);
			flowable.subscribeOn(Schedulers.io()).map(new LiveStatusResultMapper(this)).observeOn(AndroidSchedulers.mainThread()).subscribe(new LiveStatusObserver(this));
		} else if (R.id.video_conf_live_back == view.getId()) {
			this.onBackPressed();
		}
	}

	/**
	 * Seconds stored for this conference, or 0 when none are stored.
	 */
	@Override
	public int getSavedWatchTime() {
		return this.liveTimePrefs.getInt(this.conference.getId() + "_live_total_time", 0);
	}

	/**
	 * Adds the session seconds to the stored total and zeroes the session, so a second call adds
	 * nothing. For example, stored 300 and session 120 become 420 and 0.
	 */
	@Override
	public void saveLiveTotalTime() {
		int watchTime = this.liveTimePrefs.getInt(this.conference.getId() + "_live_total_time", 0);
		watchTime += sessionWatchTime;
		this.liveTimePrefs.edit().putInt(this.conference.getId() + "_live_total_time", watchTime).apply();
		this.sessionWatchTime = 0;
	}

	/**
	 * Ticks every 60 s, with the first tick immediately, on the main thread, which alone may close
	 * the popup. A tick does nothing while the live is interrupted, muted or a sign-in is in progress.
	 */
	@Override
	public void startWatchTimer() {
		this.timerSubscription = Observable.interval(0, 60, TimeUnit.SECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new Consumer<Long>() {
					@Override
					public void accept(Long aLong) throws Exception {
						if (isLiveInterrupted || isLiveMuted) {
							return;
						}
						if (isSigningIn) {
							return;
						}
						// Read from the held conference on every tick, so the windows follow
						// whatever apply info it currently holds.
						signInDates = conference.getApplyInfo().getSignInDates();
						List<Date> targetSingleSignTime = null;
						// Uses the first window that contains the current time, with both bounds
						// inclusive.
						for (List<Date> timeList : signInDates) {
							long start = timeList.get(0).getTime();
							long end = timeList.get(1).getTime();
							long now = TimeProvider.getCurrentTime();
							if (start <= now && now <= end) {
								targetSingleSignTime = timeList;
								break;
							}
						}
						// Outside every window, the sign popup is closed and nothing is sent.
						if (targetSingleSignTime == null || targetSingleSignTime.size() == 0 || targetSingleSignTime.size() != 2) {
							if (signPopup != null && signPopup.isShowing()) {
								signPopup.dismiss();
								signPopup = null;
							}
							return;
						}
						long start = targetSingleSignTime.get(0).getTime();
						long end = targetSingleSignTime.get(1).getTime();
						// Auto sign-in waits two minutes into the window. For a window from 10:00
						// to 10:30, ticks before 10:02 or after 10:30 send nothing and close the
						// popup.
						if (start + 2 * 60 * 1000 > TimeProvider.getCurrentTime() || TimeProvider.getCurrentTime() > end) {
							if (signPopup != null && signPopup.isShowing()) {
								signPopup.dismiss();
								signPopup = null;
							}
							return;
						}
						// Each qualifying tick, at most once a minute, posts an auto sign-in with
						// join type live. SignInResultMapper and SignInObserver handle the answer
						// on the main thread.
						OperateSignInCommand signInCommand = new OperateSignInCommand();
						signInCommand.setConferenceId(conferenceId);
						signInCommand.setJoinType("live");
						PostEngine
								.getNetPOSTResultObservable(ConferenceApi.AUTO_SIGN_IN, signInCommand)
								.map(new SignInResultMapper(ConfLiveVideoActivity.this))
								.subscribeOn(Schedulers.io())
								.observeOn(AndroidSchedulers.mainThread())
								.subscribe(new SignInObserver(ConfLiveVideoActivity.this));
					}
				}).subscribe();
	}

	/**
	 * Broadcasts the displayed seconds on the bus. The report is sent once the seconds reach the
	 * requirement while the conference is not yet credited. watchTimeReportable blocks repeats
	 * until the report is skipped or fails, or reloadConference answers.
	 */
	@Override
	public void updateWatchTime(int seconds) {
		// Broadcast before any check, so listeners get every value, even when no report follows.
		ConfEventBus.Holder.INSTANCE.relay.accept(new WatchTimeEvent(seconds));
		// A failed read leaves 0, so any value meets the requirement.
		int requiredWatchTime = 0;
		try {
			requiredWatchTime = this.conference.getBaseInfo().getDemandWatchTime();
		} catch (Exception e) {
			//ignore
		}
		boolean hasWatchTime = false;
		try {
			hasWatchTime = this.conference.getWatchTime();
		} catch (Exception e) {
			//ignore
		}
		if (requiredWatchTime <= seconds && !hasWatchTime && watchTimeReportable) {
			watchTimeReportable = false;
			// The report sends the stored total plus the current session, not the seconds passed
			// in. For example, stored 1500 and session 300 give 1800.
			reportWatchTime(getSavedWatchTime() + sessionWatchTime);
		}
		this.videoTimeText.setText(TimeFormatUtils.formatSeconds(seconds));
	}

	/**
	 * Sends the total watch time to the server. Nothing is sent while interrupted or muted, or for
	 * 0, and a skipped or failed report may be sent again. If the conference is still uncredited
	 * after success, it is reloaded to pick up the new state.
	 */
	@Override
	public void reportWatchTime(int time) {
		if (isLiveInterrupted || isLiveMuted) {
			watchTimeReportable = true;
			return;
		}
		if (time == 0) {
			watchTimeReportable = true;
			return;
		}
		// Carries the conference id and the total seconds.
		ModifyConferenceLiveWatchTimeCommand command = new ModifyConferenceLiveWatchTimeCommand();
		command.setConferenceId(this.conference.getId());
		command.setLiveWatchTime(time);
		PostEngine.requestObject("/conference/watch/time", command, new NetResponseListener() {
			@Override
			public void onFailed(JSONResultO resultO) {
				ToastUtils.show(ConfLiveVideoActivity.this, resultO.getMessage(), Toast.LENGTH_LONG);
				watchTimeReportable = true;
			}

			@Override
			public void onSuccess(JSONResultO resultO) {
				boolean watchTime = false;
				try {
					watchTime = conference.getWatchTime();
				} catch (Exception e) {

				}
				// The held conference is checked here, not the response. While it is uncredited a
				// reload follows, which also allows reporting again; when it is already credited,
				// the guard stays false.
				if (!watchTime) {
					reloadConference();
				}
			}
		});
	}

	/**
	 * Stops the timer and the bus subscription, then closes every popup or dialog that is still
	 * showing.
	 */
	@Override
	public void onDestroy() {
		if (timerSubscription != null) {
			if (!timerSubscription.isDisposed()) {
				timerSubscription.dispose();
			}
			timerSubscription = null;
		}

		if (this.signPopup != null && this.signPopup.isShowing()) {
			this.signPopup.dismiss();
		}
		this.signPopup = null;

		ConfEventBus.Holder.INSTANCE.unsubscribe(eventSubscription);
		super.onDestroy();
		if (creditNoteDialog != null) {
			boolean isShowing = creditNoteDialog.dialog != null && creditNoteDialog.dialog.isShowing();
			if (isShowing)
			{
				if (null != creditNoteDialog.dialog)
					creditNoteDialog.dialog.dismiss();
			}
		}

		if (signModePopupWindow != null && signModePopupWindow.isShowing()) {
			signModePopupWindow.dismiss();
		}

		if (faceRetryDialog != null && faceRetryDialog.isShowing()) {
			faceRetryDialog.dismiss();
		}

		if (faceVerifyDialog != null && faceVerifyDialog.isShowing()) {
			faceVerifyDialog.dismiss();
		}


	}


	/**
	 * Reacts only to the view with id tv_sign. It closes the sign popup if shown, then routes the
	 * same way as showSignInPrompt's sign button.
	 */
	public View.OnClickListener signClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.tv_sign) {
				if (signPopup != null && signPopup.isShowing()) {
					signPopup.dismiss();
				}
				if (hasFaceSignIn) {
					if (TextUtils.isEmpty(AppContext.getInstance().user.getValue().getFaceUrl())) {
						showFaceVerifyDialog(DialogConfCheckVM.CheckType.APPROVE,"请先完成人脸照片的验证再报名");
					} else {
						doSign(ConfLiveVideoActivity.this);
					}
				} else {
					doSign(ConfLiveVideoActivity.this);
				}

			}
		}
	};

	/**
	 * Static entry that works on the given activity. With exactly one mode it starts that mode at
	 * once, with several it opens the chooser, and with none it does nothing. A photo mode shows
	 * the camera prompt; a live face mode opens face detection with request 4099, answered in
	 * onActivityResult.
	 */
	public static void doSign(ConfLiveVideoActivity activity) {
		//only one sign mode: start it directly.
		if (activity.signModes.size() == 1) {
			switch (activity.signModes.get(0).getKey()) {
				case "photo":
					activity.openCameraForSign(activity.joinType);
					if (activity.signModePopupWindow != null) {
						activity.signModePopupWindow.dismiss();
					}
					break;
				case "face":
					SignModeVO signModeVO = activity.signModes.get(0);
					if (TextUtils.equals(signModeVO.getType(), "live")) {
						DeepLinkRequest builder = DeepLinkRouter.build("calvera://biz/face/detection?face_type=one2one");
						builder.requestCode(4099);
						builder.extras.putString("conference_id", activity.conferenceId);
						builder.navigate(activity);
					}
					if (activity.signModePopupWindow != null) {
						activity.signModePopupWindow.dismiss();
					}
					break;
			}
		} else if (activity.signModes.size() > 1) {
			//more than one, show a dialog show let the participator choose the sign mode.
			activity.showSignModePopup(activity.signModes, activity.joinType);
		}
	}

	/**
	 * Stores the join type for the later sign-in. After the user confirms and camera permission is
	 * granted, it starts the capture with request 4098.
	 */
	public void openCameraForSign(final String joinType) {
		this.joinType = joinType;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		AlertDialog dialog =
				builder.setTitle("提示")
						.setMessage("签到需要上传您当前的照片，以确认为本人签到")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();

								// Without permission, nothing more happens here.
								if (DialogUtils.checkCameraPermission(ConfLiveVideoActivity.this)) {
									//拍照
									Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
									// Only when external storage is mounted is the fixed temp file
									// set as the capture output. An older file of that name is
									// removed first, because onActivityResult uploads the file
									// whenever it exists.
									if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
										String imageCacheDir = ImageConfig.getCacheDirPath(ConfLiveVideoActivity.this, "tempCache");
										tempPhotoFile = new File(imageCacheDir, "sign_live_tem.jpg");
										if (tempPhotoFile.exists()) {
											try {
												tempPhotoFile.delete();
											} catch (Exception e) {
												e.printStackTrace();
											}
										}
										cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempPhotoFile));
									}
									startActivityForResult(cameraIntent, 4098);
								}
							}
						}).create();
		dialog.show();
	}

	/**
	 * Handles three requests: 4098 from camera capture, 4099 from face detection for sign-in, and
	 * 291 from face registration. Results other than RESULT_OK are ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == 4098) {

			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				// A missing file is passed as null, and uploadSignPhoto returns at once for null.
				if (tempPhotoFile == null || !tempPhotoFile.exists()) {
					this.uploadSignPhoto(null);
				} else {
					this.uploadSignPhoto(tempPhotoFile);
				}
			} else {
				ToastUtils.show(ConfLiveVideoActivity.this, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG);
			}
		} else if (resultCode == RESULT_OK && requestCode == 4099) {
			// The face flow returns the id of its captured image, which is sent together with the
			// current join type.
			String imageId = data.getStringExtra("image_id");

			FaceConfLiveSignQO signIn = new FaceConfLiveSignQO();
			signIn.setConferenceId(conferenceId);
			signIn.setImageId(imageId);
			signIn.setJoinType(joinType);
			this.showProgressDialog("正在加载,请稍后");
			PostEngine.requestObject(ConferenceApi.FACE_SIGN_IN, signIn, new NetResponseListener() {
				@Override
				public void onFailed(JSONResultO resultO) {
					dismissProgressDialog();
					DialogConfCheckVM.CheckType type = DialogConfCheckVM.CheckType.APPROVE;
					String message = resultO.getMessage();
					// The retry dialog is created once and closed before reuse, so a single
					// instance shows each failure's server message.
					if (faceRetryDialog == null) {
						faceRetryDialog = new ConfCheckDialog(ConfLiveVideoActivity.this, retryListener);
					} else {
						faceRetryDialog.dismiss();
					}
					// The type is always APPROVE here, so these texts are always set.
					if (type == DialogConfCheckVM.CheckType.APPROVE) {
						faceRetryDialog.viewModel.confirmText.set("重新签到");
						faceRetryDialog.viewModel.content.set(message);
						faceRetryDialog.viewModel.title.set("签到未完成");
					}
					faceRetryDialog.viewModel.type.set(type);
					faceRetryDialog.show();
				}

				@Override
				public void onSuccess(JSONResultO resultO) {
					dismissProgressDialog();
					ToastUtils.show(ConfLiveVideoActivity.this, "签到成功", Toast.LENGTH_LONG);
					// Other screens learn of the sign-in through the bus before the conference is
					// reloaded.
					ConfEventBus.Holder.INSTANCE.relay.accept(new SignInEvent( true));
					reloadConference();
				}
			});
		}

		else if (resultCode == RESULT_OK && requestCode == 291) {
			// After face registration, both the user and the conference are reloaded.
			AppContext.getInstance().refreshUser();
			this.reloadConference();
		}
	}

	/**
	 * Reuses one dialog and closes it before reconfiguring. Only APPROVE sets the content and
	 * buttons; any other type changes only the view model type.
	 */
	public void showFaceVerifyDialog(DialogConfCheckVM.CheckType type, String content) {
		if (this.faceVerifyDialog == null) {
			this.faceVerifyDialog = new ConfCheckDialog(this, verifyListener);
		} else {
			this.faceVerifyDialog.dismiss();
		}

		switch (type) {
			case APPROVE:
				faceVerifyDialog.viewModel.content.set(content);
				faceVerifyDialog.viewModel.confirmVisible.set(true);
				faceVerifyDialog.viewModel.cancelVisible.set(true);
				faceVerifyDialog.viewModel.confirmText.set("去验证");
				break;
		}

		faceVerifyDialog.viewModel.type.set(type);
		this.faceVerifyDialog.show();
	}

	/**
	 * Back first closes the sign fragment's sheet if it is showing; only when no sheet is showing
	 * does the activity go back.
	 */
	@Override
	public void onBackPressed() {
		boolean sheetShowing = signFragment.signSheet!=null && signFragment.signSheet.isShowing();
		if (sheetShowing) {
			if (signFragment.signSheet != null && signFragment.signSheet.isShowing()) {
				signFragment.signSheet.dismiss();
			}
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Compresses the photo on an IO thread, then decides on the main thread by network type. A
	 * value of 0 is treated as no network and only shows a toast, 1 uploads at once, and higher
	 * values ask first through UploadContinueListener.
	 */
	public final void uploadSignPhoto(final File file) {

		if (file == null) {
			return;
		}

		Observable<File> flowableBitmap = Observable.just(file)
				.map(new Function<File, File>() {
					@Override
					public File apply(File file) throws Exception {
						// compressImage returns a path, which is wrapped as the new file; a
						// failure here reaches onError.
						String compressedFileStr = DialogUtils.compressImage(file.getPath(), ConfLiveVideoActivity.this, true);
						return new File(compressedFileStr);
					}
				});

		// A compression error ends the flow with a toast.
		Observer<File> bitmapObserver = new Observer<File>() {
			@Override
			public void onSubscribe(Disposable d) {

			}

			@Override
			public void onNext(@NonNull File compressedFile) {
				ConfLiveVideoActivity activity = ConfLiveVideoActivity.this;
				int netWorkStatus = DialogUtils.getNetworkType(activity);
				if (netWorkStatus == 0) {
					ToastUtils.show(activity, "当前无网络!", Toast.LENGTH_LONG);
				} else if (netWorkStatus > 1) {
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					AlertDialog alertDialog = builder.setTitle("网络类型")
							.setMessage("现在是非wifi环境，是否继续上传照片！")
							.setPositiveButton("继续上传", new UploadContinueListener(activity, compressedFile))
							.setNegativeButton("取消", new UploadCancelListener(activity)).create();
					alertDialog.show();
				} else {
					uploadSignImage(compressedFile);
				}
			}

			@Override
			public void onError(@NonNull Throwable e) {
				ToastUtils.show(ConfLiveVideoActivity.this, "照片处理失败，请重新签到!", Toast.LENGTH_LONG);
			}

			@Override
			public void onComplete() {

			}
		};

		flowableBitmap.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(bitmapObserver);
	}

	/**
	 * Queues the file on UploadImageManager with a 640 by 640 size limit and a cap of 500 * 1024 =
	 * 512000 bytes. On either outcome, the temp photo is deleted and the progress dialog is
	 * closed.
	 */
	public final void uploadSignImage(File file) {
		UploadImageTask uploadImageTask =
				new UploadImageTask.Builder()
						.setFile(file)
						.setMaxWidth(640)
						.setMaxHeight(640)
						.setMaxByteSize(500 * 1024)
						.setNetResponseListener(
								new NetResponseListener() {
									@Override
									public void onFailed(JSONResultO resultO) {
										dismissProgressDialog();
										if (tempPhotoFile != null && tempPhotoFile.exists()) {
											tempPhotoFile.delete();
										}
										ToastUtils.show(ConfLiveVideoActivity.this, resultO.getMessage(),
												Toast.LENGTH_LONG);
									}

									@Override
									public void onSuccess(JSONResultO resultO) {

										dismissProgressDialog();
										ToastUtils.show(ConfLiveVideoActivity.this, "头像上传成功",
												Toast.LENGTH_LONG);
										if (tempPhotoFile != null && tempPhotoFile.exists()) {
											tempPhotoFile.delete();
										}
										// The uploaded image is shown on the sign tab, and its id
										// goes into the sign-in command; SignInResponseListener
										// handles the answer.
										Image image = resultO.getObject(Image.class);
										String imageId = image.getId();
										signFragment.showSignInImage(image);

										OperateSignInCommand signInCommand = new OperateSignInCommand();
										signInCommand.setConferenceId(ConfLiveVideoActivity.this.conferenceId);
										signInCommand.setImageId(imageId);
										// joinType is read when the upload answers, so it holds
										// the value current at that moment.
										signInCommand.setJoinType(joinType);
										ConfLiveVideoActivity.this.showProgressDialog("正在加载,请稍后");
										PostEngine.requestObject(ConferenceApi.SIGN_IN, signInCommand, new SignInResponseListener(ConfLiveVideoActivity.this));
									}
								})
						.build();

		// The progress dialog opens before the task is queued, and each callback closes it.
		this.showProgressDialog("图片上传中...");
		UploadImageManager.getInstance().addUploadImageTask(uploadImageTask);
	}

	/**
	 * Any chooser that is showing is closed and replaced, so at most one is open. The activity is
	 * passed both as the sign target and as the popup's context.
	 */
	public void showSignModePopup(List<SignModeVO> signModes, String joinType) {
		//popup of ways to sign
		if (signModePopupWindow != null && signModePopupWindow.isShowing()) {
			signModePopupWindow.dismiss();
		}
		signModePopupWindow = new SignModePopup(this, this, signModes, joinType); //弹出选项的popup
		signModePopupWindow.setSizeRatio(0.8f, 0f);
		signModePopupWindow.setGravity(Gravity.CENTER).showWithDim(0.5f);
	}


	/**
	 * Confirm relaunches face detection with the same request 4099 and conference id as doSign, so
	 * the next result again runs the face sign-in in onActivityResult.
	 */
	public DialogConfCheckVM.OnCheckListener retryListener = new DialogConfCheckVM.OnCheckListener() {
		@Override
		public void onCancel(DialogConfCheckVM vm) {
			faceRetryDialog.dismiss();
		}

		@Override
		public void onConfirm(DialogConfCheckVM vm) {
			faceRetryDialog.dismiss();
			DeepLinkRequest builder = DeepLinkRouter.build("calvera://biz/face/detection?face_type=one2one");
			builder.requestCode(4099);
			builder.extras.putString("conference_id", conferenceId);
			builder.navigate(ConfLiveVideoActivity.this);
		}

		@Override
		public void onNeutral(DialogConfCheckVM vm) {

		}
	};

	/**
	 * Confirm opens face registration with request 291, whose result reloads the user and the
	 * conference in onActivityResult.
	 */
	public DialogConfCheckVM.OnCheckListener verifyListener = new DialogConfCheckVM.OnCheckListener() {
		@Override
		public void onCancel(DialogConfCheckVM vm) {
			faceVerifyDialog.dismiss();
		}

		@Override
		public void onConfirm(DialogConfCheckVM vm) {
			DeepLinkRequest builder = DeepLinkRouter.build("calvera://biz/face/detection?face_type=register");
			builder.requestCode(291);
			builder.navigate(ConfLiveVideoActivity.this);
			faceVerifyDialog.dismiss();
		}

		@Override
		public void onNeutral(DialogConfCheckVM vm) {

		}
	};
}
