/*
 * Each value of the member page is its own MutableLiveData, and every one starts with a null
 * value. MemberMeFragment writes headText, memberNo, profileVisible and exitVisible. The rest stay
 * null until some other code sets them.
 */
package com.calvera.membership.ui.member.me;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 会员中心“我的”页面数据：头部、会员信息、明细、图标，及入口的显示
 */
public class MemberMeVm extends ViewModel {
    public MutableLiveData<String> headImage = new MutableLiveData<>();
    public MutableLiveData<String> headText = new MutableLiveData<>();
    public MutableLiveData<String> memberNo = new MutableLiveData<>();
    public MutableLiveData<String> infoFirstText = new MutableLiveData<>();
    public MutableLiveData<String> infoSecondText = new MutableLiveData<>();
    public MutableLiveData<String> infoThirdText = new MutableLiveData<>();
    public MutableLiveData<String> infoFourthText = new MutableLiveData<>();
    public MutableLiveData<String> detailFirstText = new MutableLiveData<>();
    public MutableLiveData<String> detailSecondText = new MutableLiveData<>();
    public MutableLiveData<String> detailThirdText = new MutableLiveData<>();
    public MutableLiveData<String> detailFourthText = new MutableLiveData<>();
    public MutableLiveData<String> detailFifthText = new MutableLiveData<>();
    public MutableLiveData<String> detailSixthText = new MutableLiveData<>();
    public MutableLiveData<String> firstIcon = new MutableLiveData<>();
    public MutableLiveData<String> secondIcon = new MutableLiveData<>();
    public MutableLiveData<String> thirdIcon = new MutableLiveData<>();
    public MutableLiveData<String> fourthIcon = new MutableLiveData<>();
    public MutableLiveData<String> fifthIcon = new MutableLiveData<>();
    public MutableLiveData<String> bottomImage = new MutableLiveData<>();
    /**
     * Both visibility flags follow the login state in MemberMeFragment.fillUser.
     */
    public MutableLiveData<Boolean> profileVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> exitVisible = new MutableLiveData<>();

    /**
     * Implemented by MemberMeFragment, which passes itself to the binding as the handler.
     */
    public interface ClickHandler {
        /**
         * Both navigation callbacks receive the page's view model; MemberMeFragment ignores it and
         * routes by URI.
         */
        void onProfileClick(MemberMeVm vm);

        void onSettingsClick(MemberMeVm vm);

        /**
         * Unlike the other two callbacks, it receives no view model.
         */
        void onExitClick();
    }
}
