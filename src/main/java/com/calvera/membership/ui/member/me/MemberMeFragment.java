/*
 * The member page fragment. initData sets the title, fills the view model from the signed-in user
 * and observes user changes to refill it. bindView hands the view model and this fragment, as
 * click handler, to the binding. Profile and settings clicks route by URI, and exit clears the
 * user.
 */
package com.calvera.membership.ui.member.me;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.calvera.baselibrary.model.user.entity.User;
import com.calvera.membership.R;
import com.calvera.membership.base.BaseMemberFragment;
import com.calvera.membership.databinding.MemberFragmentMeBinding;

import lib.core.base.context.AppContext;
import router.Router;

/**
 * 会员中心“我的”页面：the signed-in user's name and member number, the profile and settings
 * entries and 退出登录.
 */
public class MemberMeFragment extends BaseMemberFragment<MemberMeVm, MemberFragmentMeBinding> implements MemberMeVm.ClickHandler {

    @Override
    public int getLayoutId() {
        return R.layout.member_fragment_me;
    }

    @Override
    public void initData(Bundle arguments) {
        // The base class forwards this through the toolbar view model to the activity's title.
        getToolbarVM().title.set("我的");
        fillUser();
        // 登录、退出后刷新
        AppContext.getInstance().userLiveData.observe(this, user -> fillUser());
    }

    /** Fills the page from AppContext's user, an empty one when nobody is signed in. */
    public void fillUser() {
        User user = AppContext.getInstance().getUser();
        boolean login = AppContext.getInstance().isLogin();
        viewModel.headText.setValue(user.getName());
        // A null member number is shown as an empty string.
        viewModel.memberNo.setValue(user.getMemberNo() == null ? "" : user.getMemberNo());
        // The profile and exit entries show only while a user is signed in.
        viewModel.profileVisible.setValue(login);
        viewModel.exitVisible.setValue(login);
    }

    @Override
    public MemberMeVm createViewModel() {
        // Scoped to this fragment and built without getViewModelFactory.
        return ViewModelProviders.of(this).get(MemberMeVm.class);
    }

    @Override
    public void bindView(MemberFragmentMeBinding binding, MemberMeVm viewModel) {
        // Needed so the binding follows LiveData changes on this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.setHandler(this);
    }

    @Override
    public void onProfileClick(MemberMeVm vm) {
        Router.build("calvera://biz/user/profile").go(context);
    }

    @Override
    public void onSettingsClick(MemberMeVm vm) {
        Router.build("calvera://biz/user/settings").go(context);
    }

    @Override
    public void onExitClick() {
        // Setting the user to null fires the observer registered in initData, which refills the
        // page.
        AppContext.getInstance().userLiveData.setValue(null);
    }
}
