/*
 * Robolectric tests of the home screen inside the main activity, backed by an in-process server.
 * Before each test, cached repositories are cleared and the app config is reset and reloaded until
 * it succeeds. Each test then calls open() to build the activity and reach the home fragment and
 * its binding. The tests check the served banner, notices and news, the entry grid and its paging,
 * pull to refresh, ad routing and a failed news load. The @After step tears the activity down
 * through controller, so every test must call open().
 */
package com.calvera.home.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calvera.MainActivity;
import com.calvera.conference.ui.ConfLiveLinkActivity;
import com.calvera.conference.ui.ConfLiveVideoActivity;
import com.calvera.home.R;
import com.calvera.home.databinding.HomeFragmentMainBinding;
import com.calvera.medical.ui.OfficeFilterActivity;
import com.calvera.membership.ui.specialcommittee.applyrecord.SpacialCommiteeApplyRecordsListFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.bind.mvvm.factory.ViewModelFactoryBuilder;
import backend.Backend;
import backend.BackendServer;
import core.app.base.context.AppContext;
import core.app.base.view.LoadingDialog;
import router.FragmentHostActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    final BackendServer server = Backend.start();
    ActivityController<MainActivity> controller;
    HomeFragmentMainBinding binding;

    @Before
    public void loadConfig() {
        ViewModelFactoryBuilder.repositories.clear();
        // Clearing the config first makes the await wait for this load rather than pass on a value
        // left by an earlier test.
        AppContext.CONFIG.setValue(null);
        AppContext.getInstance().loadConfig();
        Backend.await(() -> AppContext.CONFIG.getValue() != null && AppContext.CONFIG.getValue().isSucceed());
    }

    @After
    public void stop() {
        controller.pause().stop().destroy();
        server.stop();
    }

    HomeFragment open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The home fragment is looked up in the main container, and its binding is kept for the
        // tests.
        HomeFragment home = (HomeFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.app_main_container);
        binding = (HomeFragmentMainBinding) home.binding;
        return home;
    }

    Intent started() {
        return started(controller.get());
    }

    /**
     * getNextStartedActivity consumes the intent it returns, so repeated calls walk through
     * started screens in order. The one-element array lets the lambda hand the intent out.
     */
    Intent started(Activity activity) {
        Intent[] next = new Intent[1];
        Backend.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void showsServedAdsNoticesNewsAndEntries() {
        HomeFragment home = open();
        // The server seeds 2 news items, 2 notices and 3 banners; all three must be shown before
        // checking.
        Backend.await(() -> home.newsAdapter.getItemCount() == 2 && binding.viewFlipper.getChildCount() == 2 && binding.banner.count == 3);
        // The loading dialog was the first dialog shown and has already been hidden by the time
        // the data is on screen.
        LoadingDialog loading = (LoadingDialog) ShadowDialog.getShownDialogs().get(0);
        assertEquals("正在加载,请稍后", loading.textView.getText().toString());
        assertFalse(loading.isShowing());
        assertEquals("2024年学术年会开始报名", binding.banner.titles.get(0));
        assertTrue(binding.viewFlipper.isFlipping());

        // news detail and list are screens outside this app: each link toasts
        binding.recyclerView.measure(0, 0);
        // Measuring and laying out makes the RecyclerView create its row views so getChildAt(0)
        // returns one.
        binding.recyclerView.layout(0, 0, 720, 1000);
        binding.recyclerView.getChildAt(0).performClick();
        assertEquals("该功能暂未开放", ShadowToast.getTextOfLatestToast());
        // Resetting makes the next check fail unless the notice click raises its own toast.
        ShadowToast.reset();
        binding.viewFlipper.getChildAt(0).performClick();
        assertEquals("该功能暂未开放", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void anEntryOpensItsScreenWithTheLinksParameters() {
        HomeFragment home = open();
        // The fifth entry on the first page opens the special committee apply records.
        home.entryTabFragment.pages.get(0).getChildAt(4).performClick();
        Intent records = started();
        assertEquals(FragmentHostActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(SpacialCommiteeApplyRecordsListFragment.class.getName(), records.getStringExtra(FragmentHostActivity.FRAGMENT));
        // Building the host from the started intent checks that the link's changeType parameter
        // reaches the fragment.
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class, records).setup().get();
        SpacialCommiteeApplyRecordsListFragment fragment = (SpacialCommiteeApplyRecordsListFragment) host.getSupportFragmentManager().getFragments().get(0);
        assertEquals("committee", fragment.changeType);
    }

    @Test
    public void theTwelveEntriesTakeTwoPagesAndTheSecondIsASwipeAway() {
        HomeFragment home = open();
        ViewPager pager = (ViewPager) home.entryTabFragment.getView();
        // Twelve entries split into 8 on the first page and 4 on the second, and the last of the
        // first page fits inside the pager.
        assertEquals(8, home.entryTabFragment.pages.get(0).getChildCount());
        assertEquals(4, home.entryTabFragment.pages.get(1).getChildCount());
        assertTrue(home.entryTabFragment.pages.get(0).getChildAt(7).getBottom() <= pager.getHeight());
        // A drag from x=300 to x=20 on the same row is a left swipe, which moves the pager to page
        // 1.
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 50, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 200, 50, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 20, 50, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 20, 50, 0));
        assertEquals(1, pager.getCurrentItem());
        home.entryTabFragment.pages.get(1).getChildAt(2).performClick();
        assertEquals(OfficeFilterActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void pullToRefreshReloadsAllThree() {
        HomeFragment home = open();
        Backend.await(() -> home.newsAdapter.getItemCount() == 2);
        JsonObject news = new JsonObject();
        news.addProperty("title", "学会年度工作总结发布");
        news.addProperty("newsType", "news");
        // The stored item becomes a third news entry and is expected at the top of the list.
        server.store("news", news);
        // The listener is called directly, so refreshing is set by hand. The wait then also proves
        // the reload cleared it.
        binding.refreshLayout.refreshing = true;
        binding.refreshLayout.refreshListener.onRefresh(binding.refreshLayout);
        Backend.await(() -> home.newsAdapter.getItemCount() == 3 && !binding.refreshLayout.refreshing);
        assertEquals("学会年度工作总结发布", home.newsAdapter.items.get(0).title);
    }

    @Test
    public void tappingAnAdRecordsTheReadAndRoutesByDomain() {
        open();
        Backend.await(() -> binding.banner.count == 3);
        // The first banner opens the link screen, which in turn opens the live video screen for
        // conference c1.
        binding.banner.performClick();
        Activity link = Robolectric.buildActivity(ConfLiveLinkActivity.class, started()).setup().get();
        ConfLiveVideoActivity live = Robolectric.buildActivity(ConfLiveVideoActivity.class, started(link)).setup().get();
        assertEquals("c1", live.conferenceId);
        live.tabTop.getChildAt(2).performClick();
        assertEquals("心血管年会讨论区", ((TextView) live.groupFragment.getView()).getText().toString());
        // Tapping the ad also stores one read record naming ad a1.
        Backend.await(() -> server.collection("advertisingReadRecord").size() == 1);
        assertEquals("a1", server.collection("advertisingReadRecord").get(0).getAsJsonObject().get("advertisingId").getAsString());

        // The third banner leads to a web address, carried as the started intent's data.
        binding.banner.show(2);
        binding.banner.performClick();
        assertEquals("http://www.medical-society.example/", started().getDataString());
    }

    @Test
    public void failedNewsLoadToastsItsMessage() {
        // Mapping the news path to a message makes the server fail that request with it.
        server.failures.put("/news/query", "新闻服务维护中");
        open();
        Backend.await(() -> "新闻服务维护中".equals(ShadowToast.getTextOfLatestToast()));
        // A failed load still ends the refresh state.
        assertFalse(binding.refreshLayout.refreshing);
    }
}
