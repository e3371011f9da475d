package com.calvera.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.ViewModelProvider;

import com.calvera.baselibrary.model.base.entity.DoctorMajorType;
import com.calvera.baselibrary.model.user.entity.User;
import com.calvera.learning.mvvm.learning.list.LearningListVM;
import com.calvera.learning.mvvm.learning.list.adapter.LearningItemVM;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.core.bind.mvvm.factory.ViewModelFactoryBuilder;
import app.shared.base.core.AppContext;
import app.shared.learning.data.LearningListModel;
import backend.Backend;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LearningListTest {

    final BackendServer server = Backend.start();

    @After
    public void stop() {
        server.stop();
        AppContext.USER.setValue(null);
    }

    LearningListVM createVM() {
        ViewModelProvider.Factory factory = ViewModelFactoryBuilder.with(AppContext.getInstance()).create("learning", LearningListModel.class);
        return factory.create(LearningListVM.class);
    }

    @Test
    public void loadPageSendsTheFiltersAndMapsTheServedPage() {
        LearningListVM vm = createVM();
        vm.learningItems.observeForever(r -> { });
        vm.majorName.observeForever(n -> { });
        vm.majorType.setValue(null);
        assertEquals("专业", vm.majorName.getValue());
        DoctorMajorType major = new DoctorMajorType();
        major.setId("m1");
        major.setName("心血管内科");
        vm.majorType.setValue(major);
        assertEquals("心血管内科", vm.majorName.getValue());
        vm.title.setValue("  心 ");
        vm.loadPage(1);
        Backend.await(() -> vm.learningItems.getValue().isSucceed());
        List<LearningItemVM> items = vm.learningItems.getValue().getData().getList();
        assertEquals(2, items.size());
        assertEquals("心血管疾病诊疗进展", items.get(0).titleText.getValue());
        assertEquals("心电图判读基础", items.get(1).titleText.getValue());
        assertEquals("￥50.0/20.0积分", items.get(0).priceLabel);
        assertEquals("30.0积分", items.get(1).priceLabel);
        assertEquals("drawable://" + R.drawable.conference_default_img, items.get(0).cover.getValue());
        assertEquals("I类学分: ", items.get(0).scoreText.getValue());

        vm.scoreType.setValue("II");
        vm.loadPage(1);
        Backend.await(() -> vm.learningItems.getValue().isSucceed());
        assertEquals(1, vm.learningItems.getValue().getData().getTotalCount());
    }

    @Test
    public void applyModeLoadsTheUsersRecords() {
        User user = new User();
        user.setId("u1");
        AppContext.USER.setValue(user);
        LearningListVM vm = createVM();
        vm.applyMode = true;
        vm.loadPage(1);
        Backend.await(() -> vm.applyRecords.getValue().isSucceed());
        assertEquals("la1", vm.applyRecords.getValue().getData().getList().get(0).id);
        assertNull(vm.learnings.getValue());

        user.setId("u2");
        vm.loadPage(1);
        Backend.await(() -> vm.applyRecords.getValue().isSucceed());
        assertEquals(0, vm.applyRecords.getValue().getData().getTotalCount());
    }
}
