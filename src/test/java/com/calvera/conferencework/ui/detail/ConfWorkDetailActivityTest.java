/*
 * Drives the conference work detail screen against a local backend that each test starts and stops
 * afterwards. A work detail opened by route shows its fields, lists its attachments and opens the
 * chosen one by its URL. Its vote button opens the same activity class for the vote. That screen's
 * vote button then opens the voting page inside a fragment host. A second test checks that an
 * unknown conference id ends in a toast and a finishing screen.
 */
package com.calvera.conferencework.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calvera.conferencework.databinding.ActivityConfWorkDetailBindingImpl;
import com.calvera.conferencework.ui.fragement.voting.ConfWorkVotingFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import backend.Backend;
import backend.BackendServer;
import router.FragmentHostActivity;
import router.Router;

@RunWith(RobolectricTestRunner.class)
public class ConfWorkDetailActivityTest {

    /**
     * Each test instance gets its own server, and the After method stops it so it does not outlive
     * the test.
     */
    final BackendServer server = Backend.start();

    @After
    public void stop() {
        server.stop();
    }

    /** Opens the screen that the intent names and waits for its detail. */
    ConfWorkDetailActivity open(Intent intent) {
        ConfWorkDetailActivity activity = Robolectric.buildActivity(ConfWorkDetailActivity.class, intent).setup().get();
        // The detail arrives asynchronously, so a null title means the load has not landed yet.
        // Idling afterwards lets the bindings apply it.
        Backend.await(() -> activity.viewModel.title.getValue() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aWorkShowsItsDetailAndOpensItsVoteWhoseActionOpensTheVotingPage() {
        ConfWorkDetailActivity work = open(Router.build("calvera://biz/conference/work/detail?work_conference_id=wc1")
                .intent(RuntimeEnvironment.getApplication()));
        ActivityConfWorkDetailBindingImpl binding = (ActivityConfWorkDetailBindingImpl) work.binding;
        assertEquals("2024年度理事会工作会议", binding.mTitle.getText().toString());
        assertEquals("长春市南湖宾馆", binding.mHostPlaceText.getText().toString());
        assertEquals("举办时间：2024-12-20 09:00 至 2024-12-20 17:00", binding.mHoldingTimeText.getText().toString());
        assertEquals("共2个附件", binding.mMediaSizeText.getText().toString());

        binding.mButtonContainer.performClick();
        AlertDialog attachments = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks the second attachment row (position 1). The screen then starts an intent whose
        // data is that file's URL.
        attachments.getListView().performItemClick(null, 1, 1);
        assertEquals("https://files.example.com/wc1/report.docx", shadowOf(work).getNextStartedActivity().getDataString());

        assertEquals("投票", ((TextView) binding.mFrameLayoutA.getChildAt(2)).getText().toString());
        assertEquals("投票", binding.confImgBackUpShowBack.getContentDescription());
        binding.mFrameLayoutA.performClick();
        // The vote is shown by the same activity class, so the started intent goes through the
        // same open helper.
        ConfWorkDetailActivity vote = open(shadowOf(work).getNextStartedActivity());
        binding = (ActivityConfWorkDetailBindingImpl) vote.binding;
        // The expected times are formatted with the same pattern and locale in the default time
        // zone. That way the check does not depend on where the test runs.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        assertEquals("2024年度理事会换届选举", binding.mVoteTitleText.getText().toString());
        assertEquals("投票时间：" + format.format(new Date(1704067200000L)) + " 至 " + format.format(new Date(4102444800000L)),
                binding.mVoteTimeText.getText().toString());
        assertTrue(binding.mVoteTitleText.isShown() && binding.mVoteTimeText.isShown());

        assertEquals("投票", ((TextView) binding.mFrameLayoutC.getChildAt(1)).getText().toString());
        binding.mFrameLayoutC.performClick();
        FragmentHostActivity voting = Robolectric.buildActivity(FragmentHostActivity.class,
                shadowOf(vote).getNextStartedActivity()).setup().get();
        ConfWorkVotingFragment fragment = (ConfWorkVotingFragment) voting.getSupportFragmentManager().getFragments().get(0);
        // The voting page loads its options asynchronously, and three is the option count of this
        // vote. The confType check shows that the detail screen passed the vote kind on.
        Backend.await(() -> fragment.adapter.getItemCount() == 3);
        assertEquals("voteConference", fragment.confType);
    }

    @Test
    public void aConferenceTheServerDoesNotKnowToastsAndCloses() {
        ConfWorkDetailActivity activity = Robolectric.buildActivity(ConfWorkDetailActivity.class, Router.build(
                "calvera://biz/conference/work/detail?work_conference_id=wc9").intent(RuntimeEnvironment.getApplication())).setup().get();
        // The toast is shown before the screen finishes, so once it is finishing the latest toast
        // is the not-found message.
        Backend.await(activity::isFinishing);
        assertEquals("该会议已不存在!", ShadowToast.getTextOfLatestToast());
    }
}
