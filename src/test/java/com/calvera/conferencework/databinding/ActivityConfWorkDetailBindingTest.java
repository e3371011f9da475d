/*
 * Binds a detail view model to the detail layout inside a bare activity, then checks what the
 * views show and which presenter method each click reaches. The observable values are set before
 * binding and the pending bindings run once. Two flags are then changed and the main looper is
 * idled so the rebind shows. A reflective proxy implements the presenter and records each call it
 * receives, in order.
 */
package com.calvera.conferencework.databinding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.calvera.conferencework.R;
import com.calvera.conferencework.ui.detail.ConfWorkDetailVM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import base.common.core.display.DisplayInfo;

@RunWith(RobolectricTestRunner.class)
public class ActivityConfWorkDetailBindingTest {

    @Test
    public void bindingAViewModelShowsItsValuesAndHandsEachClickToThePresenter() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivityConfWorkDetailBindingImpl binding = DataBindingUtil.setContentView(activity, R.layout.activity_conf_work_detail);
        binding.setLifecycleOwner(activity);
        ConfWorkDetailVM vm = new ConfWorkDetailVM();
        vm.title.setValue("2024年学术年会");
        vm.hostUnit.setValue("吉林省医学会");
        vm.holdingStartTime.setValue("05-01");
        vm.holdingEndTime.setValue("05-03");
        vm.content.setValue("<p>会议议程</p>");
        vm.mediaCount.set(3);
        vm.conferenceMode.set(true);
        vm.showActions.set(true);
        List<String> clicks = new ArrayList<>();
        // Each presenter call appends its method name plus whether its first argument is the bound
        // view model. A click on the media container therefore records "onMediaClicktrue".
        binding.setPresenter((ConfWorkDetailVM.Presenter) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ConfWorkDetailVM.Presenter.class}, (proxy, method, args) -> clicks.add(method.getName() + (args[0] == vm))));
        binding.setViewModel(vm);
        // Runs the bindings now instead of on the next frame, so the assertions below already see
        // the values.
        binding.executePendingBindings();

        assertEquals("2024年学术年会", binding.mTitle.getText().toString());
        assertEquals("吉林省医学会", binding.mHostUnitText.getText().toString());
        assertEquals("举办时间：05-01 至 05-03", binding.mHoldingTimeText.getText().toString());
        assertEquals("共3个附件", binding.mMediaSizeText.getText().toString());
        assertEquals("会议介绍", binding.mSectionTitle.getText().toString());
        // The HTML content goes to the web view through loadDataWithBaseURL, which the shadow
        // records as the last load.
        assertEquals("<p>会议议程</p>", shadowOf(binding.mWebView).getLastLoadDataWithBaseURL().data);
        assertEquals(View.VISIBLE, binding.mCoverLayout.getVisibility());
        assertEquals(View.GONE, binding.mHeaderView.getVisibility());
        assertEquals(View.VISIBLE, binding.mFrameLayoutB.getVisibility());
        // While the content is not expanded, its container is 100 dp high, converted to pixels
        // with the display density. At density 2.0 that is 200 px.
        assertEquals((int) (100 * DisplayInfo.density), binding.mContentContainer.getLayoutParams().height);

        vm.expanded.set(true);
        vm.conferenceMode.set(false);
        // Field changes after the first bind queue a rebind on the main looper, and idling runs it
        // before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, binding.mContentContainer.getLayoutParams().height);
        assertEquals("投票详情", binding.mSectionTitle.getText().toString());
        assertEquals(View.GONE, binding.mFrameLayoutB.getVisibility());
        assertEquals(View.VISIBLE, binding.mVoteTimeText.getVisibility());

        // The order of this array sets the order of the expected list below, because each view
        // forwards its click to exactly one presenter method.
        for (View view : new View[]{binding.mActionText, binding.mButtonContainer, binding.mFrameLayoutA,
                binding.mFrameLayoutD, binding.mIconButton, binding.mPictureButton}) {
            view.performClick();
        }
        assertEquals(Arrays.asList("onActionTextClicktrue", "onMediaClicktrue", "onActionClicktrue",
                "onExtraActionClicktrue", "onIconClicktrue", "onPictureClicktrue"), clicks);
    }
}
