package com.calvera.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.calvera.membership.databinding.MemberFragmentMeBinding;
import com.calvera.membership.databinding.MemberFragmentMeBindingImpl;
import com.calvera.membership.ui.member.me.MemberMeVm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MemberFragmentMeBindingTest {

    @Test
    public void bindingShowsTheVmValuesAndForwardsTheClicks() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MemberFragmentMeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.member_fragment_me, null, false);
        MemberFragmentMeBindingImpl impl = (MemberFragmentMeBindingImpl) binding;
        MemberMeVm vm = new MemberMeVm();
        vm.headText.setValue("张医生");
        vm.memberNo.setValue("JL0001");
        vm.detailFirstText.setValue("会费已缴");
        vm.firstIcon.setValue("drawable://" + R.drawable.conference_default_img);
        vm.exitVisible.setValue(true);
        List<String> clicks = new ArrayList<>();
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
        binding.executePendingBindings();

        assertEquals("张医生", impl.textView1.getText().toString());
        assertEquals("会员号：JL0001", impl.textView2.getText().toString());
        assertEquals("会费已缴", impl.detailFirstView.getText().toString());
        assertEquals(View.VISIBLE, binding.viewTag3.getVisibility());
        assertEquals(View.GONE, binding.viewTag4.getVisibility());
        assertEquals(View.VISIBLE, impl.exitView.getVisibility());
        assertEquals(View.GONE, impl.profileView.getVisibility());
        Backend.await(() -> binding.viewTag3.getDrawable() != null);

        vm.memberNo.setValue("JL0002");
        vm.exitVisible.setValue(false);
        vm.profileVisible.setValue(true);
        Backend.await(() -> !binding.hasPendingBindings());
        assertEquals("会员号：JL0002", impl.textView2.getText().toString());
        assertEquals(View.GONE, impl.exitView.getVisibility());

        impl.profileView.performClick();
        binding.viewTag.performClick();
        impl.exitView.performClick();
        assertEquals("[profile, settings, exit]", clicks.toString());
    }
}
