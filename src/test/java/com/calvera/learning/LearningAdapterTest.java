package com.calvera.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.baselibrary.model.user.entity.User;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.learning.databinding.LearningItemListBindingImpl;
import com.calvera.learning.mvvm.learning.list.LearningListVM;
import com.calvera.learning.mvvm.learning.list.adapter.LearningAdapter;
import com.calvera.learning.mvvm.learning.list.adapter.LearningItemVM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import app.core.bind.mvvm.factory.ViewModelFactoryBuilder;
import app.shared.base.core.AppContext;
import app.shared.learning.data.LearningListModel;
import backend.Backend;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LearningAdapterTest {

    final BackendServer server = Backend.start();
    final List<String> clicks = new ArrayList<>();
    AppCompatActivity activity;
    RecyclerView recyclerView;
    List<LearningItemVM> items;

    final LearningItemVM.ItemListener listener = new LearningItemVM.ItemListener() {
        @Override
        public void onItemClick(int position, LearningItemVM vm) {
            clicks.add("item " + position);
        }

        @Override
        public void onDetailClick(int position, LearningItemVM vm) {
            clicks.add("detail " + position);
        }

        @Override
        public void onBuyClick(int position, LearningItemVM vm) {
            clicks.add("buy " + position);
        }
    };

    @Before
    public void loadRows() {
        User user = new User();
        user.setId("u1");
        user.userType = "doctor";
        AppContext.USER.setValue(user);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LearningListVM vm = ViewModelFactoryBuilder.with(AppContext.getInstance())
                .create("learning", LearningListModel.class).create(LearningListVM.class);
        vm.learningItems.observeForever(r -> { });
        vm.loadPage(1);
        Backend.await(() -> vm.learningItems.getValue().isSucceed());
        items = vm.learningItems.getValue().getData().getList();
    }

    @After
    public void stop() {
        server.stop();
        AppContext.USER.setValue(null);
    }

    LearningAdapter show(Context context) {
        LearningAdapter adapter = new LearningAdapter(context, activity, AppContext.getInstance(), listener);
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setData(items);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        return adapter;
    }

    LearningItemListBindingImpl row(int position) {
        return (LearningItemListBindingImpl) ((BaseBindViewHolder) recyclerView.findViewHolderForAdapterPosition(position)).binding;
    }

    @Test
    public void rowsShowThePriceLabelAndTheVipIconsDoNotPileUp() {
        items.get(0).learning.freeList.get(0).bgIcon = "drawable://" + R.drawable.conference_default_img;
        LearningAdapter adapter = show(activity);
        assertEquals("￥50.0/20.0积分", row(0).priceView.getText().toString());
        assertEquals("免费", row(1).priceView.getText().toString());
        assertEquals("30.0积分", row(2).priceView.getText().toString());
        Spanned price = (Spanned) row(0).priceView.getText();
        assertEquals(1, price.getSpans(0, price.length(), ForegroundColorSpan.class).length);
        assertEquals(0, price.getSpans(0, price.length(), StrikethroughSpan.class).length);
        assertEquals(3, row(0).vipContainer.getChildCount());
        adapter.onBindViewHolder((BaseBindViewHolder) recyclerView.findViewHolderForAdapterPosition(0), 0);
        assertEquals(3, row(0).vipContainer.getChildCount());
        assertEquals(2, row(2).vipContainer.getChildCount());
        Backend.await(() -> row(0).coverView.getDrawable() != null);

        show(new ContextWrapper(activity) {
            @Override
            public String getPackageName() {
                return "com.calvera.huaian";
            }
        });
        price = (Spanned) row(0).priceView.getText();
        assertEquals(1, price.getSpans(0, price.length(), StrikethroughSpan.class).length);
    }

    @Test
    public void rowStatesFollowStatusAndLogin() {
        LearningAdapter adapter = show(activity);
        adapter.isDoctor.observeForever(d -> { });
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adapter.isDoctor.getValue());
        assertEquals(View.VISIBLE, row(0).learnView.getVisibility());
        assertEquals(View.GONE, row(0).applyView.getVisibility());
        assertEquals(View.GONE, row(1).learnView.getVisibility() | row(1).applyView.getVisibility() & row(1).appliedView.getVisibility());
        assertEquals(View.VISIBLE, row(2).applyView.getVisibility());
        row(0).learnView.performClick();
        row(2).applyView.performClick();
        row(1).getRoot().performClick();
        assertEquals("[detail 0, buy 2, item 1]", clicks.toString());

        items.get(2).learning.learningStatus = "success";
        items.get(2).bind(items.get(2).learning);
        AppContext.USER.setValue(null);
        items.get(0).bind(items.get(0).learning);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, row(2).appliedView.getVisibility());
        assertEquals(View.VISIBLE, row(0).applyView.getVisibility());
        assertEquals(false, adapter.isDoctor.getValue());
    }
}
