package com.calvera.membership.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvera.membership.ui.member.me.MemberMeVm;

/**
 * Binding of member_fragment_me. viewTag is the settings icon, viewTag1 the head image, viewTag2
 * the bottom image and viewTag3 to viewTag7 the first to fifth icons.
 */
public abstract class MemberFragmentMeBinding extends ViewDataBinding {
    public final ImageView imgShow;
    public final ConstraintLayout memberContainer;
    public final ImageView viewTag;
    public final ImageView viewTag1;
    public final ImageView viewTag2;
    public final ImageView viewTag3;
    public final ImageView viewTag4;
    public final ImageView viewTag5;
    public final ImageView viewTag6;
    public final ImageView viewTag7;
    public final FrameLayout memberMeBottomRightContainer;
    public final LinearLayout memberMeHead;
    public final LinearLayout memberMeInfo;
    public final NestedScrollView memberScroll;
    public MemberMeVm viewModel;
    public MemberMeVm.ClickHandler handler;

    protected MemberFragmentMeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                      ImageView imgShow, ConstraintLayout memberContainer, ImageView viewTag7,
                                      ImageView viewTag3, ImageView viewTag2, FrameLayout memberMeBottomRightContainer,
                                      ImageView viewTag, ImageView viewTag1, LinearLayout memberMeHead,
                                      LinearLayout memberMeInfo, ImageView viewTag6, ImageView viewTag5,
                                      ImageView viewTag4, NestedScrollView memberScroll) {
        super(bindingComponent, root, localFieldCount);
        this.imgShow = imgShow;
        this.memberContainer = memberContainer;
        this.viewTag = viewTag;
        this.viewTag1 = viewTag1;
        this.viewTag2 = viewTag2;
        this.viewTag3 = viewTag3;
        this.viewTag4 = viewTag4;
        this.viewTag5 = viewTag5;
        this.viewTag6 = viewTag6;
        this.viewTag7 = viewTag7;
        this.memberMeBottomRightContainer = memberMeBottomRightContainer;
        this.memberMeHead = memberMeHead;
        this.memberMeInfo = memberMeInfo;
        this.memberScroll = memberScroll;
    }

    public abstract void setViewModel(MemberMeVm viewModel);

    public abstract void setHandler(MemberMeVm.ClickHandler handler);
}
