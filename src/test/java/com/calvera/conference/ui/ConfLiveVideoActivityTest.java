package com.calvera.conference.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.calvera.baselibrary.model.user.entity.User;
import com.calvera.conference.R;
import com.calvera.conference.ui.vm.DialogConfCheckVM;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

import app.module.conference.bus.ConfEventBus;
import app.module.conference.event.LiveStateEvent;
import app.module.conference.util.TimeFormatUtils;
import backend.Backend;
import backend.BackendServer;
import core.app.base.context.AppContext;
import face.detection.FaceDetectionActivity;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class ConfLiveVideoActivityTest {

    final BackendServer server = Backend.start();
    /**
     * After setUp, every computation-scheduler request returns this scheduler, so timed Rx work
     * moves only through triggerActions or advanceTimeBy.
     */
    final TestScheduler ticks = new TestScheduler();
    JsonObject conference;
    User user = new User();

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> ticks);
        // 3600000 ms is one hour of duration; the second argument is a preparation delay of 0.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        user.id = "u1";
        AppContext.USER.setValue(user);
        // The JsonObject is the server's own record, so later edits change both the intent built
        // by open and what a reload fetches.
        conference = server.collection("conference").get(0).getAsJsonObject();
        // 125 seconds later shows as 2分5秒 (2×60+5).
        baseInfo().addProperty("demandWatchTime", 125);
    }

    @After
    public void tearDown() {
        // Resets the Rx hooks so the TestScheduler does not leak into other tests.
        RxJavaPlugins.reset();
        server.stop();
    }

    JsonObject baseInfo() {
        return conference.getAsJsonObject("baseInfo");
    }

    ConfLiveVideoActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfLiveVideoActivity.class);
        // The screen reads the whole conference from this extra, so any edit made before open
        // decides what it sees.
        intent.putExtra("conference_data", conference.toString());
        return Robolectric.buildActivity(ConfLiveVideoActivity.class, intent).setup().get();
    }

    /** Marks the credit note of every conference as seen, so that it does not cover other dialogs. */
    void creditNotesSeen() {
        // The stored list holds both conference ids under a key prefixed with the user id u1.
        RuntimeEnvironment.getApplication().getSharedPreferences("CONFERENCEIDLIST", Context.MODE_PRIVATE)
                .edit().putString("u1conferenceIdList", "[\"c1\",\"c2\"]").commit();
    }

    void signWindowFromThreeMinutesAgo() {
        // Builds one [start, end] pair of epoch milliseconds, from three minutes ago to an hour
        // from now, so the current time falls inside the window.
        long now = System.currentTimeMillis();
        JsonArray window = new JsonArray();
        window.add(now - 3 * 60000);
        window.add(now + 60 * 60000);
        JsonArray windows = new JsonArray();
        windows.add(window);
        conference.getAsJsonObject("applyInfo").add("signInDates", windows);
    }

    /** Runs the sign-in timer's ticks off the main thread, as its scheduler does. */
    void onTimerThread(Runnable tick) {
        // join blocks until the tick's work has finished on its own thread, so the test continues
        // only after the tick has run.
        Thread thread = new Thread(tick);
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Clicks the AlertDialog button with the given id, then idles the main looper so the work that
     * the click posted runs.
     */
    void click(Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void opensWithTabsRequirementAndCreditNoteOnce() {
        ConfLiveVideoActivity activity = open();
        // Four tabs, the fourth titled 云展厅. Clicking the tab strip's fourth child moves the pager
        // to index 3, and the test then waits for that tab's list.
        assertEquals(4, activity.pagerAdapter.getCount());
        assertEquals("云展厅", activity.pagerAdapter.getPageTitle(3));
        Backend.await(() -> activity.expertFragment.adapter != null && activity.expertFragment.adapter.getCount() == 2);
        activity.tabTop.getChildAt(3).performClick();
        assertEquals(3, activity.viewPager.getCurrentItem());
        Backend.await(() -> activity.roomFragment.adapter != null && activity.roomFragment.adapter.getCount() == 2);
        // The 125 s requirement shows as 2分5秒, and no time watched yet shows as 00:00:00.
        assertEquals("2分5秒", activity.eligibleTimeText.getText().toString());
        assertEquals("00:00:00", activity.videoTimeText.getText().toString());
        // The credit note is showing after the first open. After it is dismissed, a second open
        // shows no note for this conference.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        open();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Without an id the screen finishes with a toast. With the id back but baseInfo.group
        // removed, it finishes with a different toast and no media player is created.
        conference.remove("id");
        assertTrue(open().isFinishing());
        assertEquals("未获取到会议信息!", ShadowToast.getTextOfLatestToast());
        conference.addProperty("id", "c1");
        baseInfo().remove("group");
        ConfLiveVideoActivity noGroup = open();
        assertTrue(noGroup.isFinishing());
        assertEquals("直播会议未设置讨论区!", ShadowToast.getTextOfLatestToast());
        assertNull(noGroup.getPlayerView().mediaPlayer);
    }

    @Test
    public void eachLiveStatusAndRefreshPicksItsSource() {
        creditNotesSeen();
        // Each live status is paired with the baseInfo field whose URL the player should load.
        String[][] cases = {{"not_start", "filmHeadUrl"}, {"start", "rtmpUrl"}, {"pause", "filmMiddleUrl"}, {"end", "filmEndUrl"}};
        ConfLiveVideoActivity activity = null;
        for (String[] c : cases) {
            baseInfo().addProperty("liveStatus", c[0]);
            activity = open();
            assertEquals(baseInfo().get(c[1]).getAsString(), activity.getPlayerView().url);
            // Only end leaves the player without a media player, and only start turns on
            // watch-time counting.
            assertEquals(!c[0].equals("end"), activity.getPlayerView().mediaPlayer != null);
            assertEquals(c[0].equals("start"), activity.countWatchTime);
        }
        // The lambda below needs an effectively final reference, hence the copy of the last
        // activity, the one opened with status end.
        ConfLiveVideoActivity refreshed = activity;
        baseInfo().addProperty("liveStatus", "pause");
        // The served status is now pause, so the refresh ends once the player has switched to
        // filmMiddleUrl.
        refreshed.refreshText.performClick();
        Backend.await(() -> baseInfo().get("filmMiddleUrl").getAsString().equals(refreshed.getPlayerView().url));
        baseInfo().addProperty("liveStatus", "end");
        // With status end and a playBackUrl present, the screen plays the replay instead, sets
        // joinType to review and shows a dialog.
        baseInfo().addProperty("playBackUrl", "https://video.example.com/conf/c1/replay.mp4");
        ConfLiveVideoActivity replay = open();
        assertEquals("https://video.example.com/conf/c1/replay.mp4", replay.getPlayerView().url);
        assertEquals("review", replay.joinType);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // An unrecognized status finishes the screen with a toast.
        baseInfo().addProperty("liveStatus", "unknown");
        assertTrue(open().isFinishing());
        assertEquals("直播状态异常!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void watchTotalAddsUpAndIsReportedOnceAtTheRequirement() {
        // Seeds 100 s already watched of c1 by u1, which shows as 00:01:40.
        RuntimeEnvironment.getApplication().getSharedPreferences("conference_live_u1", Context.MODE_PRIVATE)
                .edit().putInt("c1_live_total_time", 100).commit();
        ConfLiveVideoActivity activity = open();
        assertEquals("00:01:40", activity.videoTimeText.getText().toString());

        // After 90 s of looper time the saved total is 160 (100 plus 60), the rest is still held
        // in sessionWatchTime, and the display shows the sum of both.
        ShadowLooper.idleMainLooper(90, TimeUnit.SECONDS);
        assertEquals(160, activity.getSavedWatchTime());
        assertTrue(activity.sessionWatchTime > 0);
        assertEquals(TimeFormatUtils.formatSeconds(160 + activity.sessionWatchTime), activity.videoTimeText.getText().toString());
        // Once the conference is marked as watched, 30 more seconds still leave exactly one report
        // on the server, and it carries the required 125 s rather than the running total.
        Backend.await(() -> Boolean.TRUE.equals(activity.conference.getWatchTime()));
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(1, server.collection("conferenceWatchTime").size());
        assertEquals(125, server.collection("conferenceWatchTime").get(0).getAsJsonObject().get("liveWatchTime").getAsInt());
    }

    @Test
    public void failedReloadFreesTheScreenAndSkippedOrFailedReportIsSentLater() {
        creditNotesSeen();
        ConfLiveVideoActivity activity = open();
        // The reload fails with the server's message as a toast, and the refresh control is
        // enabled again afterwards.
        server.failures.put("/conference/query", "会议加载失败");
        activity.reloadConference();
        Backend.await(() -> "会议加载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.refreshText.isEnabled());

        // Two live-state events are sent through the bus, 130 s apart. The report that follows is
        // first failed by the server, which shows a toast, and is then accepted a second after the
        // failure is removed, leaving exactly one record.
        ConfEventBus.Holder.INSTANCE.relay.accept(new LiveStateEvent(false, true));
        ShadowLooper.idleMainLooper(130, TimeUnit.SECONDS);
        ConfEventBus.Holder.INSTANCE.relay.accept(new LiveStateEvent(false, false));
        server.failures.put("/conference/watch/time", "上报失败");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Backend.await(() -> "上报失败".equals(ShadowToast.getTextOfLatestToast()));
        server.failures.remove("/conference/watch/time");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Backend.await(() -> server.collection("conferenceWatchTime").size() == 1);
    }

    @Test
    public void tickInsideSignWindowAsksToSignAndOutsideClosesThePrompt() {
        creditNotesSeen();
        signWindowFromThreeMinutesAgo();
        ConfLiveVideoActivity activity = open();
        // triggerActions runs the tick due at time zero; since now lies inside the window, the
        // sign popup is shown.
        onTimerThread(() -> ticks.triggerActions());
        Backend.await(() -> activity.signPopup != null && activity.signPopup.isShowing());

        // Moves the window's end to one second ago, so the tick 60 s later falls outside the
        // window and the popup is closed and set to null.
        activity.conference.applyInfo.signInDates.get(0).get(1).setTime(System.currentTimeMillis() - 1000);
        onTimerThread(() -> ticks.advanceTimeBy(60, TimeUnit.SECONDS));
        ShadowLooper.idleMainLooper();
        assertNull(activity.signPopup);
    }

    @Test
    public void onePhotoModeOpensTheCameraAndSeveralShowThePopup() {
        creditNotesSeen();
        // Granting the camera permission in advance lets the capture intent start without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        baseInfo().addProperty("liveStatus", "end");
        baseInfo().addProperty("playBackUrl", "https://video.example.com/conf/c1/replay.mp4");
        // A copy with both sign-in ways is kept before the second way is removed, which leaves one
        // way for the first activity.
        JsonObject bothModes = conference.deepCopy();
        conference.getAsJsonArray("signInWay").remove(1);
        ConfLiveVideoActivity activity = open();
        // Two positive clicks, each on the latest dialog; with one photo way, the result is a
        // started image-capture intent for result.
        click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(4098, camera.requestCode);

        conference = bothModes;
        ConfLiveVideoActivity several = open();
        View sign = new View(several);
        sign.setId(R.id.tv_sign);
        several.signClickListener.onClick(sign);
        // The user has no face photo yet, so the sign tap first offers face verification (去验证).
        // Once faceUrl is set, the same tap shows the popup with one row per sign-in way.
        assertEquals("去验证", several.faceVerifyDialog.viewModel.confirmText.get());
        assertTrue(several.faceVerifyDialog.isShowing());
        user.faceUrl = "https://img.example.com/face/u1.jpg";
        several.signClickListener.onClick(sign);
        assertTrue(several.signModePopupWindow.isShowing());
        LinearLayout rows = several.signModePopupWindow.getContentView().findViewById(R.id.conference_dialog_sign_mode_container);
        assertEquals(2, rows.getChildCount());
        ((LinearLayout) rows.getChildAt(1)).getChildAt(0).performClick();
        // Tapping the second row's first child starts one-to-one face detection and closes the
        // popup.
        ShadowActivity.IntentForResult face = shadowOf(several).getNextStartedActivityForResult();
        assertEquals("calvera://biz/face/detection?face_type=one2one", face.intent.getDataString());
        assertEquals(4099, face.requestCode);
        assertFalse(several.signModePopupWindow.isShowing());
    }

    @Test
    public void faceSignInFailureShowsTheRetryDialog() {
        creditNotesSeen();
        server.failures.put("/conference/face/sign/in", "人脸比对未通过");
        // Removing the first way leaves face sign-in only. doSign starts detection, and the result
        // handed back carries image id f1.
        conference.getAsJsonArray("signInWay").remove(0);
        ConfLiveVideoActivity activity = open();
        ConfLiveVideoActivity.doSign(activity);
        Intent detection = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(detection, Activity.RESULT_OK, new Intent().putExtra("image_id", "f1"));
        // The server's failure message becomes the retry dialog's content, and confirming it
        // starts detection again.
        Backend.await(() -> activity.faceRetryDialog != null && activity.faceRetryDialog.isShowing());
        assertEquals("签到未完成", activity.faceRetryDialog.viewModel.title.get());
        assertEquals("人脸比对未通过", activity.faceRetryDialog.viewModel.content.get());
        activity.faceRetryDialog.findViewById(R.id.tv_conf_check_confirm).performClick();
        assertEquals("calvera://biz/face/detection?face_type=one2one", shadowOf(activity).getNextStartedActivityForResult().intent.getDataString());
    }

    @Test
    public void faceRegistrationAndSignInGoThroughTheDetectionScreen() {
        creditNotesSeen();
        conference.getAsJsonArray("signInWay").remove(0);
        ConfLiveVideoActivity activity = open();
        // The verify dialog's confirm starts detection with request code 291; once detection
        // returns, the user's faceUrl becomes non-null.
        activity.showFaceVerifyDialog(DialogConfCheckVM.CheckType.APPROVE, "请先完成人脸照片的验证再报名");
        activity.faceVerifyDialog.findViewById(R.id.tv_conf_check_confirm).performClick();
        detect(activity, 291);
        Backend.await(() -> AppContext.USER.getValue().getFaceUrl() != null);

        // Signing in then goes through detection with request code 4099 and ends with the 签到成功
        // toast.
        ConfLiveVideoActivity.doSign(activity);
        detect(activity, 4099);
        Backend.await(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        // The sign-in record's imageId must match the id of the second entry in the image
        // collection.
        String imageId = server.collection("conferenceSignIn").get(0).getAsJsonObject().get("imageId").getAsString();
        assertEquals(imageId, server.collection("image").get(1).getAsJsonObject().get("id").getAsString());
    }

    /** Runs the face-detection screen that the activity opened and hands its answer back. */
    void detect(ConfLiveVideoActivity activity, int requestCode) {
        // Takes the pending start-for-result and checks its request code. It then runs the
        // detection activity until it finishes and feeds its result code and data back to the
        // conference screen.
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, opened.requestCode);
        FaceDetectionActivity detection = Robolectric.buildActivity(FaceDetectionActivity.class, opened.intent).setup().get();
        Backend.await(detection::isFinishing);
        shadowOf(activity).receiveResult(opened.intent, shadowOf(detection).getResultCode(), shadowOf(detection).getResultIntent());
    }
}
