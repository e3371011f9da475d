/*
 * Robolectric tests check the generated binding for the election details layout and the election
 * screen that uses it. The first three tests inflate the binding in a bare activity and attach a
 * fresh VoteDetaisListVM. They check that text, checked state, colors, visibility and enabled
 * state follow its LiveData fields, and that clicks reach the handler with that view model. The
 * last two open the screen through the router against a backend started per test instance. One
 * follows the home config's voting entry, votes, fails once through an injected server error and
 * then succeeds; the other opens an unknown election.
 */
package com.calvera.vote.hainan.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.calvera.vote.hainan.R;
import com.calvera.vote.hainan.fragment.electiondetail.ElectionDetailsListFragment;
import com.calvera.vote.hainan.fragment.electiondetail.VoteDetailItemVM.VoteStatus;
import com.calvera.vote.hainan.fragment.electiondetail.VoteDetaisListVM;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.BackendServer;
import router.FragmentHostActivity;
import router.Router;

/** The data binding runtime, the election details binding and screen. */
@RunWith(RobolectricTestRunner.class)
public class FragmentElectionDetailsListBindingTest {
    AppCompatActivity activity;
    FragmentElectionDetailsListBinding binding;
    /**
     * A new view model per test instance, since JUnit creates one instance per test; tests fill it
     * before or after attaching it.
     */
    VoteDetaisListVM vm = new VoteDetaisListVM();
    final BackendServer server = Backend.start();

    @After
    public void stop() {
        server.stop();
    }

    @Before
    public void inflate() {
        // Runs before each test and builds a fresh activity and binding. The activity is the
        // lifecycle owner, so LiveData changes update the views.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.fragment_election_details_list, null, false);
        binding.setLifecycleOwner(activity);
    }

    @Test
    public void inflateFindsImplThroughMapperChainAndShowsLaterLiveData() {
        // DataBindingUtil resolves the layout to the Impl class, and bind() on the root returns
        // the same object rather than a new binding.
        assertEquals(FragmentElectionDetailsListBindingImpl.class, binding.getClass());
        assertSame(binding, DataBindingUtil.bind(binding.getRoot()));
        binding.setViewModel(vm);
        binding.executePendingBindings();
        // Set after the first executePendingBindings, so the view only updates once the main
        // looper runs the rebind this schedules.
        vm.titleText.setValue("理事会选举");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("理事会选举", binding.titleText.getText().toString());
    }

    @Test
    public void showsViewModelFollowsChangesAndHandsClicksToHandler() {
        vm.titleText.setValue("理事会选举");
        vm.buttonText.setValue("提交");
        vm.countDownHours.setValue("1");
        vm.countDownMinutes.setValue("2");
        vm.countDownSeconds.setValue("3");
        vm.status.setValue(VoteStatus.status_approve);
        vm.visibilityFlag.setValue(true);
        vm.detailVisible.setValue(true);
        vm.selectedFlag.setValue(true);
        vm.enabledFlag.setValue(true);
        List<String> clicks = new ArrayList<>();
        binding.setViewModel(vm);
        binding.setHandler(new VoteDetaisListVM.VoteDetailActions() {
            public void onApproveClick(VoteDetaisListVM v) { clicks.add("approve " + (v == vm)); }
            public void onDisapproveClick(VoteDetaisListVM v) { clicks.add("disapprove " + (v == vm)); }
            public void onAbstainClick(VoteDetaisListVM v) { clicks.add("abstain " + (v == vm)); }
            public void onActionClick(VoteDetaisListVM v) { clicks.add("action " + (v == vm)); }
        });
        binding.executePendingBindings();
        assertEquals("理事会选举", binding.titleText.getText().toString());
        assertEquals("提交", binding.actionButton.getText().toString());
        // The countdown combines three separate fields: hours 1, minutes 2 and seconds 3 give 剩余 1
        // 时 2 分 3 秒.
        assertEquals("剩余 1 时 2 分 3 秒", binding.countDownText.getText().toString());
        assertTrue(binding.approveButton.isChecked());
        // The checked choice takes the color parsed from a string resource. After the switch to
        // disapprove, approve falls back to the default color.
        assertEquals(Color.parseColor(activity.getString(R.string.vote_details_item_title_back_color)),
                binding.approveButton.getCurrentTextColor());
        // With visibilityFlag and detailVisible both true, actionLayout is VISIBLE.
        assertEquals(View.VISIBLE, binding.actionLayout.getVisibility());
        assertTrue(binding.actionButton.isEnabled());

        vm.status.setValue(VoteStatus.status_disapprove);
        // hideFlag set to true hides contentView, and the status change moves the check from
        // approve to disapprove.
        vm.hideFlag.setValue(true);
        vm.enabledFlag.setValue(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.approveButton.isChecked());
        assertTrue(binding.disapproveButton.isChecked());
        assertEquals(Color.parseColor(activity.getString(R.string.vote_details_item_default_back_color)),
                binding.approveButton.getCurrentTextColor());
        assertEquals(View.GONE, binding.contentView.getVisibility());
        assertFalse(binding.actionButton.isEnabled());

        // Each click passes the view model, recorded as true when it is the same object as vm.
        binding.approveButton.performClick();
        binding.disapproveButton.performClick();
        binding.abstainButton.performClick();
        binding.actionButton.performClick();
        assertEquals("[approve true, disapprove true, abstain true, action true]", clicks.toString());
    }

    @Test
    public void unsetDetailAndEnabledValuesCountAsFalse() {
        // visibilityFlag is true, yet null detailVisible and enabledFlag still give a hidden
        // actionLayout and a disabled button, so null counts as false for both.
        vm.visibilityFlag.setValue(true);
        vm.detailVisible.setValue(null);
        vm.selectedFlag.setValue(true);
        vm.enabledFlag.setValue(null);
        binding.setViewModel(vm);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.actionLayout.getVisibility());
        assertFalse(binding.actionButton.isEnabled());
    }

    @Test
    public void homeEntryShowsTheServedElectionAndSubmitsTheChoice() {
        String link = null;
        // The link comes from the served config's entry named 投票选举. The last match wins, and link
        // stays null if no entry has that name.
        for (JsonElement entry : server.collection("config").get(0).getAsJsonObject().getAsJsonArray("entries")) {
            if ("投票选举".equals(entry.getAsJsonObject().get("name").getAsString())) {
                link = entry.getAsJsonObject().get("link").getAsString();
            }
        }
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class,
                Router.build(link).intent(RuntimeEnvironment.getApplication())).setup().get();
        ElectionDetailsListFragment fragment = (ElectionDetailsListFragment) host.getSupportFragmentManager().getFragments().get(0);
        FragmentElectionDetailsListBinding screen = fragment.binding;
        // Three attached rows mean the candidates have loaded.
        Backend.await(() -> screen.voteDetailRecyc.getChildCount() == 3);
        assertEquals("2024年度理事会换届选举", screen.titleText.getText().toString());
        assertEquals("投票中", screen.statusText.getText().toString());
        // Only the pattern is checked, since the remaining time depends on the current clock.
        assertTrue(screen.countDownText.getText().toString().matches("剩余 \\d+ 时 \\d+ 分 \\d+ 秒"));
        assertEquals("候选人：王建国", ((TextView) screen.voteDetailRecyc.getChildAt(0)).getText().toString());
        // before a choice the button is disabled
        assertEquals("提交投票", screen.actionButton.getText().toString());
        assertFalse(screen.actionButton.isEnabled());

        // Choosing disapprove checks it and enables the submit button.
        screen.disapproveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.disapproveButton.isChecked());
        assertTrue(screen.actionButton.isEnabled());
        // failures maps a request path to an error message. Submitting now must toast that message
        // instead of saving.
        server.failures.put("/vote/election/submit", "投票已截止");
        screen.actionButton.performClick();
        Backend.await(() -> "投票已截止".equals(ShadowToast.getTextOfLatestToast()));

        // With the failure cleared, the second submit saves: the button reads 已提交 and becomes
        // disabled, while the choice stays checked.
        server.failures.clear();
        screen.actionButton.performClick();
        Backend.await(() -> "已提交".equals(screen.actionButton.getText().toString()));
        // The stored choice is the status name, status_disapprove, on the second voteElection
        // record.
        JsonObject election = server.collection("voteElection").get(1).getAsJsonObject();
        assertEquals("status_disapprove", election.get("choice").getAsString());
        assertTrue(screen.disapproveButton.isChecked());
        assertFalse(screen.actionButton.isEnabled());
    }

    @Test
    public void unknownElectionToastsAndShowsNoCountdownOrVoting() {
        // e9 names an election the backend does not have.
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class,
                Router.build("calvera://biz/vote/election/detail?electionId=e9").intent(RuntimeEnvironment.getApplication())).setup().get();
        FragmentElectionDetailsListBinding screen = ((ElectionDetailsListFragment) host.getSupportFragmentManager().getFragments().get(0)).binding;
        Backend.await(() -> "该选举不存在!".equals(ShadowToast.getTextOfLatestToast()));
        // With no election, no countdown or voting controls are shown: the content and action
        // areas stay GONE.
        assertEquals(View.GONE, screen.contentView.getVisibility());
        assertEquals(View.GONE, screen.actionLayout.getVisibility());
    }
}
