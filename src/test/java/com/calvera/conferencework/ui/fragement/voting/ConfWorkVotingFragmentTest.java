/*
 * Exercises the voting page as a fragment inside the router's fragment host, backed by a local
 * server whose vote data some tests edit. The open helper builds the host from fragment arguments
 * and waits until the adapter holds the expected option count. A test may call it twice, and each
 * call replaces the controller, activity, fragment and binding fields. The tests cover single and
 * multi-select limits, submit validation and payload, and the countdown and its end state. They
 * also cover refusal after the deadline, state kept across stop and restart, and the two ways a
 * submit or close leaves the page. A static exit callback is shared across tests, so it is reset
 * after each one.
 */
package com.calvera.conferencework.ui.fragement.voting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvera.conferencework.databinding.FragmentConfWorkVotingListBindingImpl;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;
import backend.BackendServer;
import shared.core.conference.callback.ConferenceCallbackHolder;
import router.FragmentHostActivity;
import router.RouteBuilder;
import router.Router;

@RunWith(RobolectricTestRunner.class)
public class ConfWorkVotingFragmentTest {

    final BackendServer server = Backend.start();
    Activity activity;
    /**
     * Kept alongside the activity so a test can drive the host through pause, stop, restart and
     * resume.
     */
    ActivityController<FragmentHostActivity> controller;
    ConfWorkVotingFragment fragment;
    FragmentConfWorkVotingListBindingImpl binding;

    @After
    public void stop() {
        // The holder is static and would otherwise keep one test's callback for the next.
        ConferenceCallbackHolder.callback = null;
        server.stop();
    }

    /** Opens the voting page the way a conference screen embeds it and waits for its options. */
    void open(Bundle args, int options) {
        RouteBuilder route = Router.of(ConfWorkVotingFragment.class.getName());
        route.extras.putAll(args);
        controller = Robolectric.buildActivity(FragmentHostActivity.class, route.intent(RuntimeEnvironment.getApplication())).setup();
        activity = controller.get();
        // The host adds exactly the routed fragment, so it is the first and only one in the
        // manager.
        fragment = (ConfWorkVotingFragment) ((FragmentHostActivity) activity).getSupportFragmentManager().getFragments().get(0);
        binding = (FragmentConfWorkVotingListBindingImpl) fragment.binding;
        // Waits on the option count rather than a fixed delay, because the options arrive from the
        // server asynchronously.
        Backend.await(() -> fragment.adapter.getItemCount() == options);
        idle();
    }

    void idle() {
        // Advances the simulated clock by 100 ms and runs whatever falls due, so posted or
        // slightly delayed UI work after a click or a load has finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    void clickOption(int position) {
        RecyclerView recycler = binding.recyclerView;
        // The view holder exists only for a row that has been laid out, which is why open and
        // refresh idle before rows are clicked.
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    int selectedCount() {
        int count = 0;
        // Counts selection from the item view models instead of the views, so rows scrolled off
        // screen would still count.
        for (ConfWorkVotingItemVM item : fragment.adapter.items) {
            count += item.selected.get() ? 1 : 0;
        }
        return count;
    }

    @Test
    public void singleSelectKeepsOneAndMultiSelectStopsAtTheMaximum() {
        // wc2 serves two options and a single choice. Selecting option 1 after option 0 must leave
        // only option 1 selected, in the model and on the row view.
        open(ConfWorkVotingFragment.newInstance("wc2", true, false, true).getArguments(), 2);
        clickOption(0);
        clickOption(1);
        assertEquals(1, selectedCount());
        assertTrue(fragment.adapter.items.get(1).selected.get());
        assertTrue(binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.isSelected());

        open(ConfWorkVotingFragment.newInstance("wc1", true, false, true).getArguments(), 3);
        assertEquals("最多可选2项", binding.mMaxChoices.getText().toString());
        clickOption(0);
        clickOption(1);
        // With a maximum of two, the third click is refused: option 2 stays unselected and a
        // dialog repeats the limit tip.
        clickOption(2);
        assertEquals(2, selectedCount());
        assertFalse(fragment.adapter.items.get(2).selected.get());
        TextView tip = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("最多可选2项", tip.getText().toString());
    }

    @Test
    public void submitSendsTheChosenNamesAndShowsTheSubmittedState() {
        open(ConfWorkVotingFragment.newInstance("wc1", true, false, true).getArguments(), 3);
        // Nothing is chosen yet, so submit stops at a toast before any request.
        binding.mSubmitButton.performClick();
        assertEquals("投票后才能提交", ShadowToast.getTextOfLatestToast());

        clickOption(0);
        clickOption(2);
        binding.mSubmitButton.performClick();
        // After a successful submit the content area is hidden, and that flag is the signal that
        // the server reply has been handled.
        Backend.await(() -> !fragment.viewModel.showContent.get());
        idle();
        JsonObject vote = server.collection("workConfVoteSubmit").get(0).getAsJsonObject();
        assertEquals("v1", vote.get("voteId").getAsString());
        JsonObject item = vote.getAsJsonArray("submitVotes").get(0).getAsJsonObject();
        assertEquals("s1", item.get("subjectId").getAsString());
        // A multi-select answer is sent as the chosen option names joined by a comma, in list
        // order: options 0 and 2 here.
        assertEquals("王建国,陈志强", item.get("choicesOption").getAsString());
        assertEquals("投票数据已提交!", binding.mStateText.getText().toString());
        assertEquals(View.VISIBLE, binding.mStateText.getVisibility());
        assertEquals(View.GONE, binding.mSubmitButton.getVisibility());
    }

    @Test
    public void countdownShowsTheRemainingTimeOfEachPullToRefreshAndEndsClosed() throws InterruptedException {
        open(ConfWorkVotingFragment.newInstance("wc1", true, false, true).getArguments(), 3);
        JsonObject vote = server.collection("workConfVote").get(0).getAsJsonObject();
        // 3755000 ms is 1 h 2 min 35 s, so the hours read "01" and the minutes "02". The seconds
        // read at most 35, less whatever real time the refresh took, hence the loose range.
        vote.addProperty("voteEndDate", System.currentTimeMillis() + 3755000);
        refresh();
        assertEquals("01", binding.mHours.getText().toString());
        assertEquals("02", binding.mMinutes.getText().toString());
        int seconds = Integer.parseInt(binding.mSeconds.getText().toString());
        assertTrue(binding.mSeconds.getText().length() == 2 && seconds > 5 && seconds <= 35);

        // The new deadline is computed from the real clock, so the real one-second sleep lets it
        // pass. Idling two simulated seconds then lets the timer tick to its end.
        vote.addProperty("voteEndDate", System.currentTimeMillis() + 1000);
        refresh();
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("投票截止，您未提交投票数据", binding.mStateText.getText().toString());
        assertEquals(View.GONE, binding.mSubmitButton.getVisibility());
    }

    @Test
    public void aVoteAfterTheDeadlineIsNotSent() {
        // The served end date is moved into the past before the page opens, so the page loads an
        // already closed vote.
        server.collection("workConfVote").get(0).getAsJsonObject().addProperty("voteEndDate", System.currentTimeMillis() - 1000);
        open(ConfWorkVotingFragment.newInstance("wc1", true, false, true).getArguments(), 3);
        clickOption(0);
        binding.mSubmitButton.performClick();
        assertEquals("投票时间已截止", ShadowToast.getTextOfLatestToast());
        // The deadline check happens before sending: only the toast appears and no submit result
        // is ever posted.
        assertNull(fragment.viewModel.submitResult.getValue());
    }

    @Test
    public void aSubmittedVoteStaysSubmittedWhenThePageStopsAndStartsAgain() throws InterruptedException {
        open(ConfWorkVotingFragment.newInstance("wc1", true, false, true).getArguments(), 3);
        server.collection("workConfVote").get(0).getAsJsonObject().addProperty("voteEndDate", System.currentTimeMillis() + 5000);
        refresh();
        // A full stop and restart must leave a countdown running again, here with about five
        // seconds left.
        controller.pause().stop().restart().resume();
        assertNotNull(fragment.countDownTimer);
        clickOption(0);
        binding.mSubmitButton.performClick();
        Backend.await(() -> !fragment.viewModel.showContent.get());
        controller.pause().stop().restart().resume();
        // By the time the deadline passes, the vote is already submitted, so the state must stay
        // "submitted" instead of switching to the missed-deadline text.
        Thread.sleep(5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("投票数据已提交!", binding.mStateText.getText().toString());
    }

    /** Pulls the list down and waits for the reload. */
    void refresh() {
        // Emptying the items first means the await below can pass only after the reload has
        // refilled them.
        fragment.adapter.items.clear();
        View view = binding.refreshLayout;
        // A synthetic pull: finger down at y 0, moved to 300 and lifted at 600, all at x 10. That
        // is far enough to trigger the refresh layout's reload.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 600}}) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], 10, step[1], 0));
        }
        Backend.await(() -> fragment.adapter.getItemCount() == 3);
        idle();
    }

    @Test
    public void aVoteConferenceReturnsOkOnSubmitAndAWorkConferenceExitsThroughTheCallback() {
        boolean[] exited = new boolean[1];
        // The close button of a work conference calls this static callback instead of finishing
        // the host activity.
        ConferenceCallbackHolder.callback = () -> exited[0] = true;
        open(ConfWorkVotingFragment.newInstance("wc1", true, false, true).getArguments(), 3);
        binding.mCloseButton.performClick();
        assertTrue(exited[0]);
        assertFalse(activity.isFinishing());

        Bundle args = ConfWorkVotingFragment.newInstance("wc2", true, false, true).getArguments();
        // Marking the page as a vote conference changes what submit does: the host finishes with
        // RESULT_OK once the server accepts.
        args.putString("confType", "voteConference");
        open(args, 2);
        clickOption(1);
        binding.mSubmitButton.performClick();
        Backend.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("孙丽", server.collection("workConfVoteSubmit").get(0).getAsJsonObject()
                .getAsJsonArray("submitVotes").get(0).getAsJsonObject().get("choicesOption").getAsString());
    }

    @Test
    public void withoutAnIdThePageToastsAndCloses() {
        RouteBuilder route = Router.of(ConfWorkVotingFragment.class.getName());
        // No arguments at all, so the fragment has no id to load. It toasts and finishes its host
        // during setup.
        activity = Robolectric.buildActivity(FragmentHostActivity.class, route.intent(RuntimeEnvironment.getApplication())).setup().get();
        assertEquals("未获取到id", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
