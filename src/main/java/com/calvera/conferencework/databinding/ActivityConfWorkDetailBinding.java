/*
 * Abstract binding for activity_conf_work_detail. The subclass passes the layout's views once to
 * the constructor, which stores them in final fields. The two layout variables, the view model and
 * the presenter, stay mutable and are set through the abstract setters. ConfWorkDetailActivity
 * inflates this binding, sets itself as lifecycle owner, and then hands in its ConfWorkDetailVM
 * and itself as presenter.
 */
package com.calvera.conferencework.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.baseresource.view.web.ContentWebView;
import com.calvera.conferencework.ui.detail.ConfWorkDetailVM;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The binding of activity_conf_work_detail: its views with ids or bound values, and its variables.
 */
public abstract class ActivityConfWorkDetailBinding extends ViewDataBinding {
    /**
     * The page frame: the app bar, the back, manager and share images in their variants, and the
     * coordinator and scroll containers.
     */
    public final AppBarLayout confDetailAppbar;
    public final ImageView confImgBackBottomShow;
    public final ImageView confImgBackUpShowBack;
    public final ImageView confImgBackUpShowFront;
    public final ImageView confImgManagerShowBack;
    public final ImageView confImgManagerShowFrontFhead;
    public final ImageView confImgManagerShowFrontHead;
    public final ImageView confImgManagerShowFrontName;
    public final ImageView confImgShareBottomShow;
    public final CoordinatorLayout confWorkCoorlayout;
    public final NestedScrollView confWorkScroll;
    /**
     * The detail views: hint text, content container, cover, picture and icon buttons, action
     * text, title, web view and the layout around the cover.
     */
    public final TextView mHintText;
    public final FrameLayout mContentContainer;
    public final ImageView mCoverImage;
    public final ImageView mPictureButton;
    public final ImageView mIconButton;
    public final TextView mActionText;
    public final TextView mTitle;
    public final ContentWebView mWebView;
    public final RelativeLayout mCoverLayout;
    /**
     * Rows of the base info block (holding time, host place, host unit, release time), followed by
     * the block's title.
     */
    public final LinearLayout workConfBaseinfoHoldingTimeLl;
    public final LinearLayout workConfBaseinfoHostPlaceLl;
    public final LinearLayout workConfBaseinfoHostUnitLl;
    public final LinearLayout workConfBaseinfoReleaseTimeLl;
    public final TextView workConfBaseinfoTitle;
    public final LinearLayout workConfDetailButtonContainer;
    public final ConstraintLayout mRootLayout;
    public final TextView mSectionTitle;
    /**
     * The sign-in time list and its heading.
     */
    public final RecyclerView workConfSignTimeRecyc;
    public final TextView workConfSignTimeTitle;

    /**
     * The layout variables; ConfWorkDetailActivity sets both once in onCreate, and the presenter
     * is the activity itself.
     */
    public ConfWorkDetailVM mViewModel;
    public ConfWorkDetailVM.Presenter mPresenter;

    /**
     * The subclass supplies the root and every view in parameter order, so a view added here needs
     * a field and a parameter in the same position. localFieldCount is the number of observables
     * the layout tracks, and it is passed on to ViewDataBinding.
     */
    protected ActivityConfWorkDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            AppBarLayout confDetailAppbar, ImageView confImgBackBottomShow, ImageView confImgBackUpShowBack,
            ImageView confImgBackUpShowFront, ImageView confImgManagerShowBack, ImageView confImgManagerShowFrontFhead,
            ImageView confImgManagerShowFrontHead, ImageView confImgManagerShowFrontName, ImageView confImgShareBottomShow,
            CoordinatorLayout confWorkCoorlayout, NestedScrollView confWorkScroll, TextView mHintText,
            FrameLayout mContentContainer, ImageView mCoverImage, ImageView mPictureButton, ImageView mIconButton,
            TextView mActionText, TextView mTitle, ContentWebView mWebView, RelativeLayout mCoverLayout,
            LinearLayout workConfBaseinfoHoldingTimeLl, LinearLayout workConfBaseinfoHostPlaceLl,
            LinearLayout workConfBaseinfoHostUnitLl, LinearLayout workConfBaseinfoReleaseTimeLl,
            TextView workConfBaseinfoTitle, LinearLayout workConfDetailButtonContainer, ConstraintLayout mRootLayout,
            TextView mSectionTitle, RecyclerView workConfSignTimeRecyc, TextView workConfSignTimeTitle) {
        super(bindingComponent, root, localFieldCount);
        this.confDetailAppbar = confDetailAppbar;
        this.confImgBackBottomShow = confImgBackBottomShow;
        this.confImgBackUpShowBack = confImgBackUpShowBack;
        this.confImgBackUpShowFront = confImgBackUpShowFront;
        this.confImgManagerShowBack = confImgManagerShowBack;
        this.confImgManagerShowFrontFhead = confImgManagerShowFrontFhead;
        this.confImgManagerShowFrontHead = confImgManagerShowFrontHead;
        this.confImgManagerShowFrontName = confImgManagerShowFrontName;
        this.confImgShareBottomShow = confImgShareBottomShow;
        this.confWorkCoorlayout = confWorkCoorlayout;
        this.confWorkScroll = confWorkScroll;
        this.mHintText = mHintText;
        this.mContentContainer = mContentContainer;
        this.mCoverImage = mCoverImage;
        this.mPictureButton = mPictureButton;
        this.mIconButton = mIconButton;
        this.mActionText = mActionText;
        this.mTitle = mTitle;
        this.mWebView = mWebView;
        this.mCoverLayout = mCoverLayout;
        this.workConfBaseinfoHoldingTimeLl = workConfBaseinfoHoldingTimeLl;
        this.workConfBaseinfoHostPlaceLl = workConfBaseinfoHostPlaceLl;
        this.workConfBaseinfoHostUnitLl = workConfBaseinfoHostUnitLl;
        this.workConfBaseinfoReleaseTimeLl = workConfBaseinfoReleaseTimeLl;
        this.workConfBaseinfoTitle = workConfBaseinfoTitle;
        this.workConfDetailButtonContainer = workConfDetailButtonContainer;
        this.mRootLayout = mRootLayout;
        this.mSectionTitle = mSectionTitle;
        this.workConfSignTimeRecyc = workConfSignTimeRecyc;
        this.workConfSignTimeTitle = workConfSignTimeTitle;
    }

    /**
     * ConfWorkDetailActivity passes itself, so presenter calls land in its on...Click methods.
     */
    public abstract void setPresenter(ConfWorkDetailVM.Presenter presenter);

    public abstract void setViewModel(ConfWorkDetailVM viewModel);
}
