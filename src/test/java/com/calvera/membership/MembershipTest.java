/*
 * Robolectric tests drive the membership screens against a backend started per test. They cover
 * the committee apply-record list with its paging, refresh and row routing, the member "me"
 * binding on its own, and the me tab reacting to sign-in and sign-out. Each test either builds a
 * FragmentHostActivity from a router intent or inflates a binding directly, then asserts on views
 * and on adapter or view-model state. The helpers drag and row stand in for a pull gesture and for
 * a layout pass. AppContext.USER is shared global state, so stop() clears it after every test.
 */
package com.calvera.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.calvera.baselibrary.model.user.entity.User;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.membership.databinding.MemberFragmentMeBinding;
import com.calvera.membership.databinding.MemberFragmentMeBindingImpl;
import com.calvera.membership.databinding.MemberFragmentSpaclalCommiteeApplyRecordsItemBindingImpl;
import com.calvera.membership.ui.member.me.MemberMeFragment;
import com.calvera.membership.ui.member.me.MemberMeVm;
import com.calvera.membership.ui.specialcommittee.applyrecord.SpacialCommiteeApplyRecordsListFragment;
import com.calvera.membership.ui.specialcommittee.applyrecordetail.SpacialCommiteeApplyRecordDetailFragment;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.BackendServer;
import core.app.base.context.AppContext;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import router.FragmentHostActivity;
import router.RouteBuilder;
import router.Router;
import user.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class MembershipTest {

    /**
     * JUnit makes a new instance for each test method, so each test starts its own backend here
     * and stop() shuts it down; records a test adds through server.collection(...) belong to that
     * instance only.
     */
    final BackendServer server = Backend.start();

    @After
    public void stop() {
        server.stop();
        // AppContext.USER outlives the test instance, so it is reset here; without this a user set
        // in one test would leak into the next one.
        AppContext.USER.setValue(null);
    }

    /**
     * Sends one down, two moves and one up, all at x = 10; the first move sits at the midpoint,
     * e.g. 305 for a drag from 10 to 600. Every event shares the same down time and event time.
     */
    static void drag(SmartRefreshLayout layout, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, (fromY + toY) / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, toY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    /**
     * Measures and lays out the list in a 1080 by 4000 area so view holders get bound, then
     * returns the item binding held by the holder at that adapter position.
     * findViewHolderForAdapterPosition returns null for a position that was not laid out, which
     * would make the cast chain fail.
     */
    static MemberFragmentSpaclalCommiteeApplyRecordsItemBindingImpl row(SpacialCommiteeApplyRecordsListFragment fragment, int position) {
        fragment.binding.recyclerView.measure(0, 0);
        fragment.binding.recyclerView.layout(0, 0, 1080, 4000);
        return (MemberFragmentSpaclalCommiteeApplyRecordsItemBindingImpl)
                ((BaseBindViewHolder) fragment.binding.recyclerView.findViewHolderForAdapterPosition(position)).binding;
    }

    @Test
    public void listShowsServedRecordsPagesAndRoutesRows() {
        User user = new User();
        user.setId("u1");
        AppContext.USER.setValue(user);
        // Eight records for user u1, each one second older than the one before (createDate falls
        // by 1000 ms per i). Only i = 0 to 6 get an id, so the record for i = 7 has none.
        for (int i = 0; i < 8; i++) {
            JsonObject record = new JsonObject();
            if (i < 7) {
                record.addProperty("id", "old" + i);
            }
            record.addProperty("userId", "u1");
            record.addProperty("changeType", "committee");
            record.addProperty("memberBranchName", "分会" + i);
            record.addProperty("status", "wait");
            record.addProperty("createDate", 1700000000000L - i * 1000L);
            server.collection("memberCommitteeApply").add(record);
        }
        // The changeType extra selects which kind of apply record the list shows. The detail
        // intent is later expected to carry the same value.
        RouteBuilder route = Router.build(SpacialCommiteeApplyRecordsListFragment.class.getName());
        route.bundle.putString("changeType", "committee");
        FragmentHostActivity activity = Robolectric.buildActivity(FragmentHostActivity.class,
                route.intent(RuntimeEnvironment.getApplication())).setup().get();
        SpacialCommiteeApplyRecordsListFragment fragment =
                (SpacialCommiteeApplyRecordsListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Ten items are expected on the first page although only eight records are added above,
        // and row 1 shows a branch name not made in that loop. The list therefore also holds
        // records the backend already had.
        Backend.await(() -> fragment.recordAdapter.getItemCount() == 10);
        assertEquals("加入专委会申请记录", activity.getTitle().toString());
        // The latest dialog must already be closed once the first page has arrived.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("等待医学会审核", fragment.recordAdapter.items.get(0).statusText.getValue());

        // Row 1 is read through its real item binding, so the asserts check the text and color the
        // layout actually set, not only view-model values.
        MemberFragmentSpaclalCommiteeApplyRecordsItemBindingImpl row = row(fragment, 1);
        assertEquals("采纳", row.statusTextView.getText().toString());
        assertEquals(activity.getColor(R.color.color_transparent_bg1), row.statusTextView.getCurrentTextColor());
        assertEquals("申请加入专委会", row.typeTextView.getText().toString());
        assertEquals("心血管病学分会", row.branchNameView.getText().toString());
        // Only the length of the formatted time is checked, 16 characters as in yyyy-MM-dd HH:mm,
        // so the result does not depend on the time zone.
        assertEquals("2025-01-04 22:13".length(), row.createTimeView.getText().length());
        assertEquals("未采纳", fragment.recordAdapter.items.get(2).statusText.getValue());
        assertEquals(activity.getColor(R.color.spacialcommitee_apply_red), (int) fragment.recordAdapter.items.get(2).statusColor.getValue());

        // The load-more callback is invoked directly instead of scrolling. One more item arrives
        // (10 to 11), and the layout is flagged as having no more data.
        SmartRefreshLayout refreshLayout = fragment.binding.refreshLayout;
        ((OnRefreshLoadMoreListener) refreshLayout.refreshListener).onLoadMore(refreshLayout);
        Backend.await(() -> fragment.recordAdapter.getItemCount() == 11);
        assertTrue(refreshLayout.noMoreData);

        // Clicking row 1 starts a FragmentHostActivity for the detail fragment. Its intent carries
        // the record id ca1 and the changeType given to the list.
        row.getRoot().performClick();
        Intent detail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SpacialCommiteeApplyRecordDetailFragment.class.getCanonicalName(), detail.getStringExtra(FragmentHostActivity.FRAGMENT));
        assertEquals("ca1", detail.getStringExtra("record_id"));
        assertEquals("committee", detail.getStringExtra("changeType"));
        // The captured intent is replayed to build the detail screen, whose root view is a single
        // TextView.
        FragmentHostActivity detailActivity = Robolectric.buildActivity(FragmentHostActivity.class, detail).setup().get();
        TextView detailView = (TextView) detailActivity.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("申请记录编号：ca1", detailView.getText().toString());

        // Position 10 is the eleventh item, brought in by the second page. Clicking it must toast
        // that the id is missing and start no activity.
        row(fragment, 10).getRoot().performClick();
        assertEquals("缺少申请记录id参数", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Shadows.shadowOf(activity).getNextStartedActivity());

        // A drag from y 10 to 600 starts a refresh, which reloads the first page: the count drops
        // back from 11 to 10 and refreshing ends.
        drag(refreshLayout, 10, 600);
        assertTrue(refreshLayout.refreshing);
        Backend.await(() -> fragment.recordAdapter.getItemCount() == 10 && !refreshLayout.refreshing);
    }

    @Test
    public void bindingShowsTheVmValuesAndForwardsTheClicks() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Inflated with no parent; the bare activity only serves as the context and the lifecycle
        // owner.
        MemberFragmentMeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.member_fragment_me, null, false);
        MemberFragmentMeBindingImpl impl = (MemberFragmentMeBindingImpl) binding;
        MemberMeVm vm = new MemberMeVm();
        vm.headText.setValue("张医生");
        vm.memberNo.setValue("JL0001");
        vm.detailFirstText.setValue("会费已缴");
        vm.firstIcon.setValue("drawable://" + R.drawable.conference_default_img);
        vm.exitVisible.setValue(true);
        List<String> clicks = new ArrayList<>();
        // Without a lifecycle owner the binding would not observe the LiveData fields, and the
        // later setValue calls would not reach the views.
        binding.setLifecycleOwner(activity);
        binding.setViewModel(vm);
        binding.setHandler(new MemberMeVm.ClickHandler() {
            @Override
            public void onProfileClick(MemberMeVm clicked) {
                assertSame(vm, clicked);
                clicks.add("profile");
            }

            @Override
            public void onSettingsClick(MemberMeVm clicked) {
                assertSame(vm, clicked);
                clicks.add("settings");
            }

            @Override
            public void onExitClick() {
                clicks.add("exit");
            }
        });
        // Applies the first values at once instead of waiting for a later frame.
        binding.executePendingBindings();

        assertEquals("张医生", impl.headTextView.getText().toString());
        // The member number is shown after the 会员号： prefix.
        assertEquals("会员号：JL0001", impl.memberNoView.getText().toString());
        assertEquals("会费已缴", impl.detailFirstView.getText().toString());
        assertEquals(View.VISIBLE, binding.firstIconView.getVisibility());
        // secondIcon and profileVisible are never set, so their views stay GONE.
        assertEquals(View.GONE, binding.secondIconView.getVisibility());
        assertEquals(View.VISIBLE, impl.exitView.getVisibility());
        assertEquals(View.GONE, impl.profileView.getVisibility());
        Backend.await(() -> binding.firstIconView.getDrawable() != null);

        // Changed LiveData values schedule a rebind. Waiting until no bindings are pending lets
        // the asserts see the new number and the hidden exit view.
        vm.memberNo.setValue("JL0002");
        vm.exitVisible.setValue(false);
        vm.profileVisible.setValue(true);
        Backend.await(() -> !binding.hasPendingBindings());
        assertEquals("会员号：JL0002", impl.memberNoView.getText().toString());
        assertEquals(View.GONE, impl.exitView.getVisibility());

        // Profile and settings pass the view model back, checked by assertSame in the handler,
        // while exit passes nothing. The recorded list also proves the order of the three calls.
        impl.profileView.performClick();
        binding.settingsView.performClick();
        impl.exitView.performClick();
        assertEquals("[profile, settings, exit]", clicks.toString());
    }

    @Test
    public void meTabShowsTheSignedInMemberAndSignsOut() {
        // Starts signed out, so the first asserts see the empty state of the me tab.
        AppContext.USER.setValue(null);
        FragmentHostActivity activity = Robolectric.buildActivity(FragmentHostActivity.class,
                Router.build("calvera://biz/user/center").intent(RuntimeEnvironment.getApplication())).setup().get();
        MemberMeFragment fragment = (MemberMeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        MemberFragmentMeBindingImpl impl = (MemberFragmentMeBindingImpl) fragment.binding;
        Backend.await(() -> !impl.hasPendingBindings());
        assertEquals(View.GONE, impl.exitView.getVisibility());
        // Signed out, nothing follows the prefix and the exit entry is hidden.
        assertEquals("会员号：", impl.memberNoView.getText().toString());

        // Sign-in happens in a separate LoginActivity. The me fragment, still alive in its own
        // activity, is then expected to show the new user's name and member number.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                Router.build("calvera://biz/user/login").intent(RuntimeEnvironment.getApplication())).setup().get();
        login.mobile.setText("13800000001");
        login.login.performClick();
        Backend.await(() -> "张医生".equals(impl.headTextView.getText().toString()));
        assertEquals("会员号：JL0001", impl.memberNoView.getText().toString());
        assertEquals(View.VISIBLE, impl.profileView.getVisibility());
        // The profile entry is visible after sign-in, but clicking it only toasts that the feature
        // is not open.
        impl.profileView.performClick();
        assertEquals("该功能暂未开放", ShadowToast.getTextOfLatestToast());

        // Exit clears AppContext.USER, and the screen falls back to an empty name and a hidden
        // exit entry.
        impl.exitView.performClick();
        Backend.await(() -> !impl.hasPendingBindings());
        assertEquals(null, AppContext.USER.getValue());
        assertEquals("", impl.headTextView.getText().toString());
        assertEquals(View.GONE, impl.exitView.getVisibility());
    }
}
