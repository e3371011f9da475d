/*
 * Robolectric tests of the learning list: its view model's filters and paging, the adapter's rows
 * and the fragment reached through the router link. Each instance starts a server and builds a
 * view model over the "learning" model through the factory. login sets the shared user, and
 * loadPage observes learningItems, loads page 1 and waits for success. show puts an adapter in a
 * laid-out RecyclerView with a listener that logs clicks, and row returns a row's binding. The
 * @After step stops the server and logs out, because AppContext.USER outlives the test.
 */
package com.calvera.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.baselibrary.model.base.entity.DoctorMajorType;
import com.calvera.baselibrary.model.user.entity.User;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.learning.databinding.LearningItemListBindingImpl;
import com.calvera.learning.mvvm.learning.list.LearningListFragment;
import com.calvera.learning.mvvm.learning.list.LearningListVM;
import com.calvera.learning.mvvm.learning.list.adapter.LearningAdapter;
import com.calvera.learning.mvvm.learning.list.adapter.LearningItemVM;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.core.bind.mvvm.factory.ViewModelFactoryBuilder;
import app.shared.base.core.AppContext;
import app.shared.learning.data.LearningListModel;
import backend.Backend;
import backend.BackendServer;
import lib.app.doctor.ui.MajorTypePickerPopup;
import router.FragmentHostActivity;
import router.Router;

@RunWith(RobolectricTestRunner.class)
public class LearningListTest {

    final BackendServer server = Backend.start();
    /**
     * Built once per test instance, so filter values set by one test start fresh in the next.
     */
    final LearningListVM vm = ViewModelFactoryBuilder.with(AppContext.getInstance())
            .create("learning", LearningListModel.class).create(LearningListVM.class);
    /**
     * Each click on a row is logged as its kind and position, so one string comparison checks both
     * order and targets.
     */
    final List<String> clicks = new ArrayList<>();
    RecyclerView recyclerView;

    @After
    public void stop() {
        server.stop();
        AppContext.USER.setValue(null);
    }

    static void login(String id, String userType) {
        User user = new User();
        user.setId(id);
        user.userType = userType;
        AppContext.USER.setValue(user);
    }

    List<LearningItemVM> loadPage() {
        // Gives learningItems an active observer, since no lifecycle owner watches it in these
        // tests.
        vm.learningItems.observeForever(r -> { });
        vm.loadPage(1);
        Backend.await(() -> vm.learningItems.getValue().isSucceed());
        return vm.learningItems.getValue().getData().getList();
    }

    LearningAdapter show(Context context, List<LearningItemVM> items) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A null context falls back to the activity; a wrapped context lets a test change the
        // package name the adapter sees.
        LearningAdapter adapter = new LearningAdapter(context != null ? context : activity, activity, AppContext.getInstance(), new LearningItemVM.ItemListener() {
            public void onItemClick(int position, LearningItemVM item) {
                clicks.add("item " + position);
            }

            public void onDetailClick(int position, LearningItemVM item) {
                clicks.add("detail " + position);
            }

            public void onBuyClick(int position, LearningItemVM item) {
                clicks.add("buy " + position);
            }
        });
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setData(items);
        // An exact 1080x1920 measure lets the RecyclerView bind its first rows.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        return adapter;
    }

    LearningItemListBindingImpl row(int position) {
        recyclerView.measure(0, 0);
        // Relaying out 4000 tall keeps every row attached; findViewHolderForAdapterPosition
        // returns null for a row that is not laid out.
        recyclerView.layout(0, 0, 1080, 4000);
        return (LearningItemListBindingImpl) ((BaseBindViewHolder) recyclerView.findViewHolderForAdapterPosition(position)).binding;
    }

    @Test
    public void loadPageSendsTheFiltersAndMapsTheServedPage() {
        vm.majorName.observeForever(n -> { });
        // With no major chosen, the label falls back to 专业.
        vm.majorType.setValue(null);
        assertEquals("专业", vm.majorName.getValue());
        DoctorMajorType major = new DoctorMajorType();
        major.setId("m1");
        major.setName("心血管内科");
        vm.majorType.setValue(major);
        assertEquals("心血管内科", vm.majorName.getValue());
        // A title padded with spaces still matches both cardiology items.
        vm.title.setValue("  心 ");
        List<LearningItemVM> items = loadPage();
        assertEquals(2, items.size());
        assertEquals("心血管疾病诊疗进展", items.get(0).titleText.getValue());
        assertEquals("心电图判读基础", items.get(1).titleText.getValue());
        assertEquals("drawable://" + R.drawable.conference_default_img, items.get(0).cover.getValue());

        // Adding score type II narrows the same query to one item.
        vm.scoreType.setValue("II");
        assertEquals(1, loadPage().size());
    }

    @Test
    public void statusAndSponsorFilterTheListAndRowsKeepTheFinishedState() {
        List<LearningItemVM> items = loadPage();
        assertTrue(items.get(3).finished.getValue());
        assertFalse(items.get(0).finished.getValue());
        // Status success keeps two items, with the hypertension training second.
        vm.learningStatus.setValue("success");
        items = loadPage();
        assertEquals(2, items.size());
        assertEquals("高血压规范化诊疗培训", items.get(1).titleText.getValue());
        vm.learningStatus.setValue(null);
        vm.sponsor.setValue("吉林省医学会");
        assertEquals(2, loadPage().size());
    }

    @Test
    public void applyModeLoadsTheUsersRecords() {
        login("u1", null);
        // In apply mode, page 1 loads the user's apply records and leaves learnings unset.
        vm.applyMode = true;
        vm.loadPage(1);
        Backend.await(() -> vm.applyRecords.getValue().isSucceed());
        assertEquals("la1", vm.applyRecords.getValue().getData().getList().get(0).id);
        assertNull(vm.learnings.getValue());
    }

    @Test
    public void rowsShowThePriceLabelAndTheVipIconsDoNotPileUp() {
        List<LearningItemVM> items = loadPage();
        items.get(0).learning.freeList.get(0).bgIcon = "drawable://" + R.drawable.conference_default_img;
        LearningAdapter adapter = show(null, items);
        // The three rows show price plus points, free, and points only.
        assertEquals("￥50.0/20.0积分", row(0).priceView.getText().toString());
        assertEquals("免费", row(1).priceView.getText().toString());
        assertEquals("30.0积分", row(2).priceView.getText().toString());
        Spanned price = (Spanned) row(0).priceView.getText();
        assertEquals(1, price.getSpans(0, price.length(), ForegroundColorSpan.class).length);
        assertEquals(0, price.getSpans(0, price.length(), StrikethroughSpan.class).length);
        assertEquals(3, row(0).vipContainer.getChildCount());
        // Binding the same holder again must not add more VIP icons, so the count stays 3.
        adapter.onBindViewHolder((BaseBindViewHolder) recyclerView.findViewHolderForAdapterPosition(0), 0);
        assertEquals(3, row(0).vipContainer.getChildCount());
        assertEquals(2, row(2).vipContainer.getChildCount());
        Backend.await(() -> row(0).coverView.getDrawable() != null);

        // With this package name reported, the first row's price gains a strikethrough.
        show(new ContextWrapper(adapter.context) {
            @Override
            public String getPackageName() {
                return "com.calvera.huaian";
            }
        }, items);
        price = (Spanned) row(0).priceView.getText();
        assertEquals(1, price.getSpans(0, price.length(), StrikethroughSpan.class).length);
    }

    @Test
    public void rowStatesFollowStatusAndLogin() {
        login("u1", "doctor");
        List<LearningItemVM> items = loadPage();
        LearningAdapter adapter = show(null, items);
        // isDoctor is only computed while observed; idling lets the posted user check run.
        adapter.isDoctor.observeForever(d -> { });
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adapter.isDoctor.getValue());
        assertEquals(View.VISIBLE, row(0).learnView.getVisibility());
        assertEquals(View.GONE, row(0).applyView.getVisibility());
        // GONE is the largest visibility value, so a sum of 3 * GONE holds only when all three
        // views of row 1 are GONE.
        assertEquals(3 * View.GONE, row(1).learnView.getVisibility() + row(1).applyView.getVisibility() + row(1).appliedView.getVisibility());
        assertEquals(View.VISIBLE, row(2).applyView.getVisibility());
        row(0).learnView.performClick();
        row(2).applyView.performClick();
        row(1).getRoot().performClick();
        // The learn button reports detail, the apply button reports buy, and the row itself
        // reports item.
        assertEquals("[detail 0, buy 2, item 1]", clicks.toString());

        // Rebinding after status success shows the applied mark. Logging out makes row 0 show
        // apply instead of learn, and isDoctor turns false.
        items.get(2).learning.learningStatus = "success";
        items.get(2).bind(items.get(2).learning);
        AppContext.USER.setValue(null);
        items.get(0).bind(items.get(0).learning);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, row(2).appliedView.getVisibility());
        assertEquals(View.VISIBLE, row(0).applyView.getVisibility());
        assertEquals(false, adapter.isDoctor.getValue());
    }

    @Test
    public void theEntryLinkListsTheLearningsAndEachFilterReloads() {
        Intent link = Router.build("calvera://biz/learning/list").intent(RuntimeEnvironment.getApplication());
        FragmentHostActivity activity = Robolectric.buildActivity(FragmentHostActivity.class, link).setup().get();
        LearningListFragment fragment = (LearningListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        Backend.await(() -> fragment.adapter.getItemCount() == 4);
        recyclerView = fragment.recyclerView;
        assertEquals("高血压规范化诊疗培训", row(3).titleView.getText().toString());
        assertEquals(View.VISIBLE, row(3).finishedView.getVisibility());
        assertEquals(View.GONE, row(0).finishedView.getVisibility());
        // VISIBLE is 0 and the other values are positive, so the sum is VISIBLE only if all three
        // views are visible.
        assertEquals(View.VISIBLE, row(1).mukeView.getVisibility() + row(1).priceView.getVisibility() + row(0).freeView.getVisibility());
        assertEquals(View.GONE, row(0).priceView.getVisibility());
        row(0).getRoot().performClick();
        // Opening a learning's detail is not available here, so the row click toasts.
        assertEquals("该功能暂未开放", ShadowToast.getTextOfLatestToast());

        // Each filter opens a picker. Item 2 of the second filter leaves 2 items, item 2 of the
        // third leaves 1, and item 1 of the major picker leaves none and shows the empty view.
        fragment.filters[1].performClick();
        Backend.await(() -> fragment.picker != null);
        fragment.picker.listView.performItemClick(null, 2, 2);
        Backend.await(() -> fragment.adapter.getItemCount() == 2);
        fragment.filters[2].performClick();
        fragment.picker.listView.performItemClick(null, 2, 2);
        Backend.await(() -> fragment.adapter.getItemCount() == 1);
        assertEquals("儿童常见病护理", row(0).titleView.getText().toString());
        fragment.filters[0].performClick();
        Backend.await(() -> fragment.picker instanceof MajorTypePickerPopup);
        fragment.picker.listView.performItemClick(null, 1, 1);
        Backend.await(() -> fragment.adapter.getItemCount() == 0);
        assertEquals(View.VISIBLE, fragment.emptyView.getVisibility());

        login("u1", null);
        // After login, the seventh filter lists the user's records; one record is served.
        fragment.filters[6].performClick();
        Backend.await(() -> fragment.adapter.getItemCount() == 1);
        assertEquals("心血管疾病诊疗进展", row(0).titleView.getText().toString());

        // A failed apply-records query toasts the server's message and still ends the refresh.
        server.failures.put("/learning/applyRecord/query", "报名记录维护中");
        fragment.refreshLayout.refreshing = true;
        fragment.refreshLayout.refreshListener.onRefresh(fragment.refreshLayout);
        Backend.await(() -> "报名记录维护中".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(fragment.refreshLayout.refreshing);
    }
}
