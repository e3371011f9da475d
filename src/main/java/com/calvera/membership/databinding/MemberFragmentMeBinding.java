/*
 * Abstract data-binding class for the member page layout. It holds final references to fourteen
 * views of that layout and two bindable variables: the page's MemberMeVm and its click handler. A
 * subclass implements their setters, and DataBinderMapperImpl creates that subclass as
 * MemberFragmentMeBindingImpl.
 */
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
 * Binding of member_fragment_me.
 */
public abstract class MemberFragmentMeBinding extends ViewDataBinding {
    public final ImageView imgShow;
    public final ConstraintLayout memberContainer;
    public final ImageView settingsView;
    public final ImageView headImageView;
    public final ImageView bottomImageView;
    public final ImageView firstIconView;
    public final ImageView secondIconView;
    public final ImageView thirdIconView;
    public final ImageView fourthIconView;
    public final ImageView fifthIconView;
    public final FrameLayout memberMeBottomRightContainer;
    public final LinearLayout memberMeHead;
    public final LinearLayout memberMeInfo;
    public final NestedScrollView memberScroll;
    /**
     * Set through setViewModel; MemberMeFragment passes its MemberMeVm in bindView.
     */
    public MemberMeVm viewModel;
    /**
     * MemberMeFragment passes itself as the handler in bindView.
     */
    public MemberMeVm.ClickHandler handler;

    /**
     * Parameters come in a different order from the fields and are assigned by name, so a subclass
     * must pass each view in this parameter order, not the field order. Swapping two ImageViews
     * would still compile and would mix them up.
     */
    protected MemberFragmentMeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                      ImageView imgShow, ConstraintLayout memberContainer, ImageView fifthIconView,
                                      ImageView firstIconView, ImageView bottomImageView, FrameLayout memberMeBottomRightContainer,
                                      ImageView settingsView, ImageView headImageView, LinearLayout memberMeHead,
                                      LinearLayout memberMeInfo, ImageView fourthIconView, ImageView thirdIconView,
                                      ImageView secondIconView, NestedScrollView memberScroll) {
        // localFieldCount goes to ViewDataBinding, which tracks that many observable fields for
        // change listening.
        super(bindingComponent, root, localFieldCount);
        this.imgShow = imgShow;
        this.memberContainer = memberContainer;
        this.settingsView = settingsView;
        this.headImageView = headImageView;
        this.bottomImageView = bottomImageView;
        this.firstIconView = firstIconView;
        this.secondIconView = secondIconView;
        this.thirdIconView = thirdIconView;
        this.fourthIconView = fourthIconView;
        this.fifthIconView = fifthIconView;
        this.memberMeBottomRightContainer = memberMeBottomRightContainer;
        this.memberMeHead = memberMeHead;
        this.memberMeInfo = memberMeInfo;
        this.memberScroll = memberScroll;
    }

    public abstract void setViewModel(MemberMeVm viewModel);

    public abstract void setHandler(MemberMeVm.ClickHandler handler);
}
