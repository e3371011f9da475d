/*
 * Binds the conference-work detail layout to a ConfWorkDetailVM and its Presenter. The constructor
 * gathers the layout's views into a 47-slot array, keeps the views the superclass does not hold as
 * fields, creates eight click callbacks and marks everything dirty. A change in any of the view
 * model's 19 observables, or a new view model or presenter, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings snapshots and clears those bits, reads only the affected values,
 * combines several flags with conference mode into visibilities, and pushes texts, images, layout
 * params and listeners to the views. Clicks are routed by callback id to presenter methods,
 * passing the view model current at click time.
 */
package com.calvera.conferencework.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.baseresource.view.web.ContentWebView;
import com.calvera.conferencework.R;
import com.calvera.conferencework.ui.detail.ConfWorkDetailVM;
import com.google.android.material.appbar.AppBarLayout;

import base.common.core.binding.ImageBindings;
import base.common.core.display.DisplayInfo;
import base.common.ui.databinding.callback.OnClickListener;

/**
 * 会议作品详情界面的视图绑定。
 */
public class ActivityConfWorkDetailBindingImpl extends ActivityConfWorkDetailBinding implements OnClickListener.Listener {

    /**
     * Views that are located by resource id rather than by a binding tag, each mapped to its slot
     * in the bindings array. The slots run from 28 to 46, above the 0 to 27 range used by views
     * that carry binding expressions. Every id put here must get a distinct slot below the array
     * size of 47 passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.conf_work_coorlayout, 28);
        sViewsWithIds.put(R.id.conf_detail_appbar, 29);
        sViewsWithIds.put(R.id.conf_work_scroll, 30);
        sViewsWithIds.put(R.id.work_conf_baseinfo_title, 31);
        sViewsWithIds.put(R.id.work_conf_baseinfo_host_unit_ll, 32);
        sViewsWithIds.put(R.id.work_conf_baseinfo_host_place_ll, 33);
        sViewsWithIds.put(R.id.work_conf_baseinfo_holding_time_ll, 34);
        sViewsWithIds.put(R.id.work_conf_baseinfo_release_time_ll, 35);
        sViewsWithIds.put(R.id.work_conf_sign_time_title, 36);
        sViewsWithIds.put(R.id.work_conf_sign_time_recyc, 37);
        sViewsWithIds.put(R.id.conf_img_back_up_show_back, 38);
        sViewsWithIds.put(R.id.conf_img_back_up_show_front, 39);
        sViewsWithIds.put(R.id.conf_img_manager_show_back, 40);
        sViewsWithIds.put(R.id.conf_img_manager_show_front_head, 41);
        sViewsWithIds.put(R.id.conf_img_manager_show_front_name, 42);
        sViewsWithIds.put(R.id.conf_img_back_bottom_show, 43);
        sViewsWithIds.put(R.id.conf_img_share_bottom_show, 44);
        sViewsWithIds.put(R.id.conf_img_manager_show_front_fhead, 45);
        sViewsWithIds.put(R.id.work_conf_detail_button_container, 46);
    }

    @NonNull
    public final ConstraintLayout mBottomLayout;
    @NonNull
    public final TextView mVoteTitleText;
    @NonNull
    public final TextView mVoteTimeText;
    @NonNull
    public final View mBottomView;
    @NonNull
    public final LinearLayoutCompat mButtonContainer;
    /**
     * Eight click callbacks, one per clickable view. The number given to each callback in the
     * constructor is the sourceId that _internalCallbackOnClick switches on: 1 action text, 2
     * button container, 3 to 6 frame layouts A to D, 7 icon button, 8 picture button.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback8;
    @NonNull
    public final ConstraintLayout mHeaderLayout;
    @NonNull
    public final View mHeaderView;
    @NonNull
    public final FrameLayout mFrameLayoutA;
    @NonNull
    public final FrameLayout mFrameLayoutB;
    @NonNull
    public final FrameLayout mFrameLayoutC;
    @NonNull
    public final FrameLayout mFrameLayoutD;
    @NonNull
    public final TextView mHoldingTimeText;
    @NonNull
    public final TextView mMediaSizeText;
    @NonNull
    public final TextView mMediaTitleText;
    @NonNull
    public final TextView mReleaseTimeText;
    @NonNull
    public final TextView mHostPlaceText;
    @NonNull
    public final TextView mHostUnitText;
    /**
     * Bit set of pending work. Bits 0x1 to 0x40000 stand for the observables with local ids 0 to
     * 18 in order, 0x80000 for the presenter, 0x100000 for the view model and 0x200000 for a full
     * invalidation. It starts as -1, with every bit set, until the constructor's invalidateAll
     * replaces it with 0x200000. Bits above 0x200000 are only set on the local copy inside
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    /**
     * Collects the root's views into a 47-slot array, enough for indices 0 to 46: tagged views
     * fill their own slots and the views named in sViewsWithIds fill the slots mapped there. The
     * private constructor then casts each slot to its view type.
     */
    public ActivityConfWorkDetailBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        47,
                        null,
                        ActivityConfWorkDetailBindingImpl.sViewsWithIds));
    }

    /**
     * Receives the filled bindings array; each slot index used below must match the layout's tag
     * numbers or sViewsWithIds, or the cast fails or the wrong view is bound.
     */
    private ActivityConfWorkDetailBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 19 is the number of local observable slots, matching the ids 0 to 18 used in
        // executeBindings and the cases in onFieldChange; adding an observable needs this count
        // raised along with a new id, dirty bit and case.
        super(
                bindingComponent,
                root,
                19,
                (AppBarLayout) bindings[29],
                (ImageView) bindings[43],
                (ImageView) bindings[38],
                (ImageView) bindings[39],
                (ImageView) bindings[40],
                (ImageView) bindings[45],
                (ImageView) bindings[41],
                (ImageView) bindings[42],
                (ImageView) bindings[44],
                (CoordinatorLayout) bindings[28],
                (NestedScrollView) bindings[30],
                (TextView) bindings[21],
                (FrameLayout) bindings[15],
                (ImageView) bindings[2],
                (ImageView) bindings[27],
                (ImageView) bindings[26],
                (TextView) bindings[17],
                (TextView) bindings[3],
                (ContentWebView) bindings[16],
                (RelativeLayout) bindings[1],
                (LinearLayout) bindings[34],
                (LinearLayout) bindings[33],
                (LinearLayout) bindings[32],
                (LinearLayout) bindings[35],
                (TextView) bindings[31],
                (LinearLayout) bindings[46],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[14],
                (RecyclerView) bindings[37],
                (TextView) bindings[36]);
        // Clears the binding tags that mapBindings used to find these views, so the tag slot is
        // free once the binding owns the view.
        mHintText.setTag(null);
        mContentContainer.setTag(null);
        mCoverImage.setTag(null);
        mPictureButton.setTag(null);
        mIconButton.setTag(null);
        // Views that the superclass does not hold are taken from their slots here and kept as
        // final fields of this class.
        mBottomView = (View) bindings[10];
        mBottomView.setTag(null);
        mBottomLayout = (ConstraintLayout) bindings[11];
        mBottomLayout.setTag(null);
        mVoteTitleText = (TextView) bindings[12];
        mVoteTitleText.setTag(null);
        mVoteTimeText = (TextView) bindings[13];
        mVoteTimeText.setTag(null);
        mButtonContainer = (LinearLayoutCompat) bindings[18];
        mButtonContainer.setTag(null);
        mMediaTitleText = (TextView) bindings[19];
        mMediaTitleText.setTag(null);
        mMediaSizeText = (TextView) bindings[20];
        mMediaSizeText.setTag(null);
        mFrameLayoutA = (FrameLayout) bindings[22];
        mFrameLayoutA.setTag(null);
        mFrameLayoutB = (FrameLayout) bindings[23];
        mFrameLayoutB.setTag(null);
        mFrameLayoutC = (FrameLayout) bindings[24];
        mFrameLayoutC.setTag(null);
        mFrameLayoutD = (FrameLayout) bindings[25];
        mFrameLayoutD.setTag(null);
        mHeaderView = (View) bindings[4];
        mHeaderView.setTag(null);
        mHeaderLayout = (ConstraintLayout) bindings[5];
        mHeaderLayout.setTag(null);
        mHostUnitText = (TextView) bindings[6];
        mHostUnitText.setTag(null);
        mHostPlaceText = (TextView) bindings[7];
        mHostPlaceText.setTag(null);
        mHoldingTimeText = (TextView) bindings[8];
        mHoldingTimeText.setTag(null);
        mReleaseTimeText = (TextView) bindings[9];
        mReleaseTimeText.setTag(null);
        mActionText.setTag(null);
        mTitle.setTag(null);
        mWebView.setTag(null);
        mCoverLayout.setTag(null);
        mRootLayout.setTag(null);
        mSectionTitle.setTag(null);
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 8);
        mCallback6 = new OnClickListener(this, 6);
        mCallback2 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 7);
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        mCallback5 = new OnClickListener(this, 5);
        mCallback1 = new OnClickListener(this, 1);
        // Sets the invalidate-all bit and requests a rebind, so the first executeBindings runs
        // every section and attaches all click listeners.
        invalidateAll();
    }

    /**
     * Dispatches a click by the callback id given in the constructor. The view model and presenter
     * are read from the fields when the click happens, not when the listener was attached, so a
     * presenter set later is used at once. With no presenter the click does nothing; the view
     * model is passed as it is and may be null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Id 1 is the action text view; its presenter call is distinct from the frame layouts'
            // calls.
            case 1: {
                com.calvera.conferencework.ui.detail.ConfWorkDetailVM viewModel = mViewModel;
                com.calvera.conferencework.ui.detail.ConfWorkDetailVM.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onActionTextClick(viewModel);
                }
                break;
            }
            case 2: {
                com.calvera.conferencework.ui.detail.ConfWorkDetailVM viewModel = mViewModel;
                com.calvera.conferencework.ui.detail.ConfWorkDetailVM.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onMediaClick(viewModel);
                }
                break;
            }
            // Frame layouts A (id 3) and C (id 5) both lead to onActionClick, so the two views
            // behave the same to the presenter.
            case 3: {
                com.calvera.conferencework.ui.detail.ConfWorkDetailVM viewModel = mViewModel;
                com.calvera.conferencework.ui.detail.ConfWorkDetailVM.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onActionClick(viewModel);
                }
                break;
            }
            // Frame layouts B (id 4) and D (id 6) both lead to onExtraActionClick; B and D are
            // also the two views whose visibility follows the actions flag.
            case 4: {
                com.calvera.conferencework.ui.detail.ConfWorkDetailVM viewModel = mViewModel;
                com.calvera.conferencework.ui.detail.ConfWorkDetailVM.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onExtraActionClick(viewModel);
                }
                break;
            }
            case 5: {
                com.calvera.conferencework.ui.detail.ConfWorkDetailVM viewModel = mViewModel;
                com.calvera.conferencework.ui.detail.ConfWorkDetailVM.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onActionClick(viewModel);
                }
                break;
            }
            case 6: {
                com.calvera.conferencework.ui.detail.ConfWorkDetailVM viewModel = mViewModel;
                com.calvera.conferencework.ui.detail.ConfWorkDetailVM.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onExtraActionClick(viewModel);
                }
                break;
            }
            case 7: {
                com.calvera.conferencework.ui.detail.ConfWorkDetailVM viewModel = mViewModel;
                com.calvera.conferencework.ui.detail.ConfWorkDetailVM.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onIconClick(viewModel);
                }
                break;
            }
            case 8: {
                com.calvera.conferencework.ui.detail.ConfWorkDetailVM viewModel = mViewModel;
                com.calvera.conferencework.ui.detail.ConfWorkDetailVM.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onPictureClick(viewModel);
                }
                break;
            }
        }
    }

    /**
     * Applies pending changes to the views in two phases: first it reads each dirty value from the
     * view model and re-registers its observable, then it writes to the views. A section runs when
     * its own bit, the view-model bit or the invalidate-all bit is set; for example a title change
     * sets 0x10000, which matches only the 0x310000 masks, so only the two title texts are
     * rewritten.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives while this pass
        // is running sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local so every section in this pass works on the same
        // instance.
        com.calvera.conferencework.ui.detail.ConfWorkDetailVM viewModel = mViewModel;
        // These defaults are what the views receive when the view model or one of its observables
        // is null: strings null, flags false and a media count of 0, which for instance leaves
        // conference mode false, so the vote views show and the conference views hide.
        boolean viewModelShowIcon = false;
        java.lang.String viewModelHostUnit = null;
        java.lang.String viewModelActionText = null;
        java.lang.String viewModelReleaseTime = null;
        java.lang.String viewModelHintText = null;
        java.lang.String viewModelCoverUrl = null;
        java.lang.String viewModelHostPlace = null;
        java.lang.String viewModelMediaTitle = null;
        java.lang.String viewModelPictureUrl = null;
        java.lang.String viewModelContent = null;
        java.lang.String sectionTitle = null;
        boolean viewModelExpanded = false;
        boolean viewModelShowActions = false;
        boolean viewModelConferenceMode = false;
        java.lang.String viewModelTitle = null;
        boolean viewModelShowPicture = false;
        int voteViewsVisibility = 0;
        boolean hasMedia = false;
        int conferenceViewsVisibility = 0;
        java.lang.String mediaSizeText = null;
        boolean viewModelShowExtraInfo = false;
        ObservableBoolean viewModelConferenceModeObservable = null;
        java.lang.String holdingTimeText = null;
        java.lang.String voteTimeText = null;

        // 0x37ffff covers every input bit from 0x1 to 0x200000, so nothing is read when no input
        // changed.
        if ((dirtyFlags & 0x37ffffL) != 0) {
            // Each mask is the field's own bit plus 0x100000 and 0x200000, so the value is re-read
            // on its own change, on a new view model and on invalidateAll.
            if ((dirtyFlags & 0x300001L) != 0) {
                ObservableBoolean viewModelExpandedObservable = null;
                if (viewModel != null) {
                    viewModelExpandedObservable = viewModel.expanded;
                }
                // Registers the observable under local id 0 so its later changes reach
                // onFieldChange as case 0 and set bit 0x1.
                updateRegistration(0, viewModelExpandedObservable);
                if (viewModelExpandedObservable != null) {
                    viewModelExpanded = viewModelExpandedObservable.get();
                }
            }
            // LiveData values are registered with updateLiveDataRegistration instead, but use the
            // same local-id scheme; here id 1 and bit 0x2.
            if ((dirtyFlags & 0x300002L) != 0) {
                LiveData<String> viewModelReleaseTimeData = null;
                if (viewModel != null) {
                    viewModelReleaseTimeData = viewModel.releaseTime;
                }
                updateLiveDataRegistration(1, viewModelReleaseTimeData);
                if (viewModelReleaseTimeData != null) {
                    viewModelReleaseTime = viewModelReleaseTimeData.getValue();
                }
            }
            // The mask also holds the conference-mode bit 0x1000 because actions visibility
            // combines both flags, so a change of either re-reads showActions.
            if ((dirtyFlags & 0x301004L) != 0) {
                ObservableBoolean viewModelShowActionsObservable = null;
                if (viewModel != null) {
                    viewModelShowActionsObservable = viewModel.showActions;
                }
                updateRegistration(2, viewModelShowActionsObservable);
                if (viewModelShowActionsObservable != null) {
                    viewModelShowActions = viewModelShowActionsObservable.get();
                }
                // These high bits record which branch the flag took; they go only on the local
                // copy, and the true marker 0x200000000000 is one of the bits that later forces
                // conference mode to be read.
                if ((dirtyFlags & 0x301004L) != 0) {
                    if (viewModelShowActions) {
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x300008L) != 0) {
                LiveData<String> viewModelContentData = null;
                if (viewModel != null) {
                    viewModelContentData = viewModel.content;
                }
                updateLiveDataRegistration(3, viewModelContentData);
                if (viewModelContentData != null) {
                    viewModelContent = viewModelContentData.getValue();
                }
            }
            if ((dirtyFlags & 0x301010L) != 0) {
                ObservableBoolean viewModelShowExtraInfoObservable = null;
                if (viewModel != null) {
                    viewModelShowExtraInfoObservable = viewModel.showExtraInfo;
                }
                updateRegistration(4, viewModelShowExtraInfoObservable);
                if (viewModelShowExtraInfoObservable != null) {
                    viewModelShowExtraInfo = viewModelShowExtraInfoObservable.get();
                }
                if ((dirtyFlags & 0x301010L) != 0) {
                    if (viewModelShowExtraInfo) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            }
            if ((dirtyFlags & 0x300020L) != 0) {
                LiveData<String> viewModelActionTextData = null;
                if (viewModel != null) {
                    viewModelActionTextData = viewModel.actionText;
                }
                updateLiveDataRegistration(5, viewModelActionTextData);
                if (viewModelActionTextData != null) {
                    viewModelActionText = viewModelActionTextData.getValue();
                }
            }
            // Media count drives both the size text and whether the button container is clickable.
            if ((dirtyFlags & 0x300040L) != 0) {
                ObservableInt viewModelMediaCount = null;
                if (viewModel != null) {
                    viewModelMediaCount = viewModel.mediaCount;
                }
                updateRegistration(6, viewModelMediaCount);
                int mediaCount = 0;
                if (viewModelMediaCount != null) {
                    mediaCount = viewModelMediaCount.get();
                }
                // Any count above zero counts as having media; zero or a missing observable gives
                // false.
                hasMedia = mediaCount > 0;
                // The count is passed as the single format argument of the resource string; for a
                // count of 3 the string is formatted with 3.
                mediaSizeText = mMediaSizeText.getResources().getString(R.string.work_conf_detail_media_size, mediaCount);
                if ((dirtyFlags & 0x300040L) != 0) {
                    if (hasMedia) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x300080L) != 0) {
                LiveData<String> viewModelHintTextData = null;
                if (viewModel != null) {
                    viewModelHintTextData = viewModel.hintText;
                }
                updateLiveDataRegistration(7, viewModelHintTextData);
                if (viewModelHintTextData != null) {
                    viewModelHintText = viewModelHintTextData.getValue();
                }
            }
            // Start and end times share one section because both derived strings need both values;
            // either bit 0x100 or 0x800 re-reads the pair.
            if ((dirtyFlags & 0x300900L) != 0) {
                LiveData<String> viewModelHoldingStartTime = null;
                LiveData<String> viewModelHoldingEndTime = null;
                if (viewModel != null) {
                    viewModelHoldingStartTime = viewModel.holdingStartTime;
                    viewModelHoldingEndTime = viewModel.holdingEndTime;
                }
                updateLiveDataRegistration(8, viewModelHoldingStartTime);
                updateLiveDataRegistration(11, viewModelHoldingEndTime);
                java.lang.String holdingStartTime = null;
                if (viewModelHoldingStartTime != null) {
                    holdingStartTime = viewModelHoldingStartTime.getValue();
                }
                java.lang.String holdingEndTime = null;
                if (viewModelHoldingEndTime != null) {
                    holdingEndTime = viewModelHoldingEndTime.getValue();
                }
                // Both strings get the same two arguments in the same order, start then end; a
                // null LiveData or value is passed as null into the format.
                holdingTimeText = mHoldingTimeText.getResources().getString(R.string.work_conf_holding_time, holdingStartTime, holdingEndTime);
                voteTimeText = mVoteTimeText.getResources().getString(R.string.work_conf_vote_time, holdingStartTime, holdingEndTime);
            }
            if ((dirtyFlags & 0x301200L) != 0) {
                ObservableBoolean viewModelShowPictureObservable = null;
                if (viewModel != null) {
                    viewModelShowPictureObservable = viewModel.showPicture;
                }
                updateRegistration(9, viewModelShowPictureObservable);
                if (viewModelShowPictureObservable != null) {
                    viewModelShowPicture = viewModelShowPictureObservable.get();
                }
                if ((dirtyFlags & 0x301200L) != 0) {
                    if (viewModelShowPicture) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x300400L) != 0) {
                LiveData<String> viewModelPictureUrlData = null;
                if (viewModel != null) {
                    viewModelPictureUrlData = viewModel.pictureUrl;
                }
                updateLiveDataRegistration(10, viewModelPictureUrlData);
                if (viewModelPictureUrlData != null) {
                    viewModelPictureUrl = viewModelPictureUrlData.getValue();
                }
            }
            // Conference mode decides the section title and which group of views shows; its value
            // is also kept for the combined visibilities computed after this block.
            if ((dirtyFlags & 0x301000L) != 0) {
                if (viewModel != null) {
                    viewModelConferenceModeObservable = viewModel.conferenceMode;
                }
                updateRegistration(12, viewModelConferenceModeObservable);
                if (viewModelConferenceModeObservable != null) {
                    viewModelConferenceMode = viewModelConferenceModeObservable.get();
                }
                if ((dirtyFlags & 0x301000L) != 0) {
                    if (viewModelConferenceMode) {
                        // Three marker bits record the branch taken; they live only on the local
                        // copy and do not change what is written to mDirtyFlags.
                        dirtyFlags = dirtyFlags | 0x80000000L | 0x2000000000L | 0x80000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40000000L | 0x1000000000L | 0x40000000000L;
                    }
                }
                // Picks one of two fixed strings: the first in conference mode, the second
                // otherwise.
                sectionTitle = viewModelConferenceMode ? "\u4f1a\u8bae\u4ecb\u7ecd" : "\u6295\u7968\u8be6\u60c5";
                // The two visibilities are always opposite: conference mode shows the conference
                // views and hides the vote views, and the reverse when it is off.
                conferenceViewsVisibility = viewModelConferenceMode ? View.VISIBLE : View.GONE;
                voteViewsVisibility = viewModelConferenceMode ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x302000L) != 0) {
                LiveData<String> viewModelCoverUrlData = null;
                if (viewModel != null) {
                    viewModelCoverUrlData = viewModel.coverUrl;
                }
                updateLiveDataRegistration(13, viewModelCoverUrlData);
                if (viewModelCoverUrlData != null) {
                    viewModelCoverUrl = viewModelCoverUrlData.getValue();
                }
            }
            if ((dirtyFlags & 0x304000L) != 0) {
                LiveData<String> viewModelHostPlaceData = null;
                if (viewModel != null) {
                    viewModelHostPlaceData = viewModel.hostPlace;
                }
                updateLiveDataRegistration(14, viewModelHostPlaceData);
                if (viewModelHostPlaceData != null) {
                    viewModelHostPlace = viewModelHostPlaceData.getValue();
                }
            }
            if ((dirtyFlags & 0x308000L) != 0) {
                LiveData<String> viewModelMediaTitleData = null;
                if (viewModel != null) {
                    viewModelMediaTitleData = viewModel.mediaTitle;
                }
                updateLiveDataRegistration(15, viewModelMediaTitleData);
                if (viewModelMediaTitleData != null) {
                    viewModelMediaTitle = viewModelMediaTitleData.getValue();
                }
            }
            if ((dirtyFlags & 0x310000L) != 0) {
                LiveData<String> viewModelTitleData = null;
                if (viewModel != null) {
                    viewModelTitleData = viewModel.title;
                }
                updateLiveDataRegistration(16, viewModelTitleData);
                if (viewModelTitleData != null) {
                    viewModelTitle = viewModelTitleData.getValue();
                }
            }
            // The mask 0x321000 joins the icon bit 0x20000 with the conference-mode bit 0x1000,
            // because icon visibility needs both.
            if ((dirtyFlags & 0x321000L) != 0) {
                ObservableBoolean viewModelShowIconObservable = null;
                if (viewModel != null) {
                    viewModelShowIconObservable = viewModel.showIcon;
                }
                updateRegistration(17, viewModelShowIconObservable);
                if (viewModelShowIconObservable != null) {
                    viewModelShowIcon = viewModelShowIconObservable.get();
                }
                if ((dirtyFlags & 0x321000L) != 0) {
                    if (viewModelShowIcon) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x340000L) != 0) {
                LiveData<String> viewModelHostUnitData = null;
                if (viewModel != null) {
                    viewModelHostUnitData = viewModel.hostUnit;
                }
                updateLiveDataRegistration(18, viewModelHostUnitData);
                if (viewModelHostUnitData != null) {
                    viewModelHostUnit = viewModelHostUnitData.getValue();
                }
            }
        }

        // the combined visibilities below also need the conference mode flag
        if ((dirtyFlags & 0x200802800000L) != 0) {
            if (viewModel != null) {
                viewModelConferenceModeObservable = viewModel.conferenceMode;
            }
            updateRegistration(12, viewModelConferenceModeObservable);
            if (viewModelConferenceModeObservable != null) {
                viewModelConferenceMode = viewModelConferenceModeObservable.get();
            }
            // In the case above bit 0x1000 is not set, so no conference markers are added; the
            // read value is still used by the blocks that follow.
            if ((dirtyFlags & 0x301000L) != 0) {
                if (viewModelConferenceMode) {
                    dirtyFlags = dirtyFlags | 0x80000000L | 0x2000000000L | 0x80000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40000000L | 0x1000000000L | 0x40000000000L;
                }
            }
        }

        // Extra info shows only when both showExtraInfo and conference mode are true; for example
        // showExtraInfo true with conference mode false gives GONE.
        int extraInfoVisibility = 0;
        if ((dirtyFlags & 0x301010L) != 0) {
            boolean showExtraInfo = viewModelShowExtraInfo ? viewModelConferenceMode : false;
            if ((dirtyFlags & 0x301010L) != 0) {
                if (showExtraInfo) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
            extraInfoVisibility = !showExtraInfo ? View.GONE : View.VISIBLE;
        }
        int iconVisibility = 0;
        if ((dirtyFlags & 0x321000L) != 0) {
            // Icon visibility follows the same rule: VISIBLE only when showIcon and conference
            // mode are both true.
            boolean showIcon = viewModelShowIcon ? viewModelConferenceMode : false;
            if ((dirtyFlags & 0x321000L) != 0) {
                if (showIcon) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            iconVisibility = !showIcon ? View.GONE : View.VISIBLE;
        }
        int pictureVisibility = 0;
        if ((dirtyFlags & 0x301200L) != 0) {
            // Picture visibility is likewise showPicture and conference mode, both needed for
            // VISIBLE.
            boolean showPicture = viewModelShowPicture ? viewModelConferenceMode : false;
            if ((dirtyFlags & 0x301200L) != 0) {
                if (showPicture) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            pictureVisibility = !showPicture ? View.GONE : View.VISIBLE;
        }
        // Actions show only when showActions and conference mode are both true. The local
        // conference flag is overwritten to false when actions are off, so this block must stay
        // after every other block that reads that flag.
        int actionsVisibility = 0;
        if ((dirtyFlags & 0x301004L) != 0) {
            if (!viewModelShowActions) {
                viewModelConferenceMode = false;
            }
            if ((dirtyFlags & 0x301004L) != 0) {
                if (viewModelConferenceMode) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            actionsVisibility = viewModelConferenceMode ? View.VISIBLE : View.GONE;
        }

        // batch finished
        if ((dirtyFlags & 0x300080L) != 0) {
            // Hint text is written only when its LiveData or the view model changed.
            TextViewBindingAdapter.setText(this.mHintText, viewModelHintText);
        }
        // Expanded lets the content container wrap its content; collapsed gives it a fixed height.
        // A whole new LayoutParams object is set each time, so any margin or weight the container
        // needs must be set here too.
        if ((dirtyFlags & 0x300001L) != 0) {
            FrameLayout contentContainer = this.mContentContainer;
            if (contentContainer != null) {
                LinearLayoutCompat.LayoutParams params;
                if (viewModelExpanded) {
                    params = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
                } else {
                    // collapsed: 100dp high
                    params = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, (int) (100 * DisplayInfo.density));
                }
                contentContainer.setLayoutParams(params);
            }
        }
        if ((dirtyFlags & 0x302000L) != 0) {
            ImageBindings.loadImage(this.mCoverImage, viewModelCoverUrl);
        }
        // Listeners are attached only on the invalidate-all bit, which the constructor sets; since
        // the callback objects never change, one attachment is enough.
        if ((dirtyFlags & 0x200000L) != 0) {
            this.mPictureButton.setOnClickListener(mCallback8);
            this.mIconButton.setOnClickListener(mCallback7);
            this.mFrameLayoutA.setOnClickListener(mCallback3);
            this.mFrameLayoutB.setOnClickListener(mCallback4);
            this.mFrameLayoutC.setOnClickListener(mCallback5);
            this.mFrameLayoutD.setOnClickListener(mCallback6);
            this.mActionText.setOnClickListener(mCallback1);
        }
        // The picture button shows the image from pictureUrl, while its visibility is decided
        // separately below.
        if ((dirtyFlags & 0x300400L) != 0) {
            ImageBindings.loadImage(this.mPictureButton, viewModelPictureUrl);
        }
        if ((dirtyFlags & 0x301200L) != 0) {
            this.mPictureButton.setVisibility(pictureVisibility);
        }
        if ((dirtyFlags & 0x321000L) != 0) {
            this.mIconButton.setVisibility(iconVisibility);
        }
        // Bottom view and bottom layout share one visibility so they always appear and hide
        // together.
        if ((dirtyFlags & 0x301010L) != 0) {
            this.mBottomView.setVisibility(extraInfoVisibility);
            this.mBottomLayout.setVisibility(extraInfoVisibility);
        }
        if ((dirtyFlags & 0x310000L) != 0) {
            // The title feeds both the vote title and the main title view.
            TextViewBindingAdapter.setText(this.mVoteTitleText, viewModelTitle);
            TextViewBindingAdapter.setText(this.mTitle, viewModelTitle);
        }
        // These writes run whenever conference mode is dirty, keeping the two view groups and the
        // section title in step.
        if ((dirtyFlags & 0x301000L) != 0) {
            this.mVoteTitleText.setVisibility(voteViewsVisibility);
            this.mVoteTimeText.setVisibility(voteViewsVisibility);
            this.mHeaderView.setVisibility(voteViewsVisibility);
            // The header layout and cover follow conference mode, while the header view and the
            // vote texts follow vote mode.
            this.mHeaderLayout.setVisibility(conferenceViewsVisibility);
            this.mCoverLayout.setVisibility(conferenceViewsVisibility);
            TextViewBindingAdapter.setText(this.mSectionTitle, sectionTitle);
        }
        // Both time texts are rewritten together because they are built from the same start and
        // end values.
        if ((dirtyFlags & 0x300900L) != 0) {
            TextViewBindingAdapter.setText(this.mVoteTimeText, voteTimeText);
            TextViewBindingAdapter.setText(this.mHoldingTimeText, holdingTimeText);
        }
        if ((dirtyFlags & 0x300040L) != 0) {
            // The container gets the media callback and is made clickable only when hasMedia is
            // true, so with a count of 0 a tap on it does not reach onMediaClick.
            ViewBindingAdapter.setOnClick(this.mButtonContainer, mCallback2, hasMedia);
            TextViewBindingAdapter.setText(this.mMediaSizeText, mediaSizeText);
        }
        if ((dirtyFlags & 0x308000L) != 0) {
            TextViewBindingAdapter.setText(this.mMediaTitleText, viewModelMediaTitle);
        }
        // Only frame layouts B and D follow the actions visibility; A and C are not changed here.
        if ((dirtyFlags & 0x301004L) != 0) {
            this.mFrameLayoutB.setVisibility(actionsVisibility);
            this.mFrameLayoutD.setVisibility(actionsVisibility);
        }
        if ((dirtyFlags & 0x340000L) != 0) {
            TextViewBindingAdapter.setText(this.mHostUnitText, viewModelHostUnit);
        }
        if ((dirtyFlags & 0x304000L) != 0) {
            TextViewBindingAdapter.setText(this.mHostPlaceText, viewModelHostPlace);
        }
        if ((dirtyFlags & 0x300002L) != 0) {
            TextViewBindingAdapter.setText(this.mReleaseTimeText, viewModelReleaseTime);
        }
        if ((dirtyFlags & 0x300020L) != 0) {
            TextViewBindingAdapter.setText(this.mActionText, viewModelActionText);
        }
        // Content is loaded only when it is non-empty; a null or empty value leaves whatever the
        // web view already shows.
        if ((dirtyFlags & 0x300008L) != 0) {
            ContentWebView webView = this.mWebView;
            if (webView != null && !TextUtils.isEmpty(viewModelContent)) {
                webView.loadContent(viewModelContent);
            }
        }
    }

    /**
     * Reports true while any input bit is pending; the branch markers never reach mDirtyFlags, so
     * they do not count.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs 0x200000, which is part of every section mask, so the next pass
     * re-reads every value and also attaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    /**
     * Marks the expanded flag dirty. Only a whole-value change, field id 0, is taken; returning
     * true tells the caller a rebind is needed, and false means the change is ignored.
     */
    public final boolean onChangeViewModelExpanded(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 reruns only the release-time section for a whole-value change.
     */
    public final boolean onChangeViewModelReleaseTime(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 reruns showActions and, through it, the visibility of frame layouts B and D.
     */
    public final boolean onChangeViewModelShowActions(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 reruns the web content section, which loads only non-empty content.
     */
    public final boolean onChangeViewModelContent(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 reruns extra-info visibility for the bottom view and layout.
     */
    public final boolean onChangeViewModelShowExtraInfo(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 reruns the action text.
     */
    public final boolean onChangeViewModelActionText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 reruns media count, which updates both the size text and the container's clickable
     * state.
     */
    public final boolean onChangeViewModelMediaCount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 reruns the hint text.
     */
    public final boolean onChangeViewModelHintText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 reruns the shared time section, which reads both start and end.
     */
    public final boolean onChangeViewModelHoldingStartTime(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 reruns picture visibility.
     */
    public final boolean onChangeViewModelShowPicture(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 reloads the picture button's image.
     */
    public final boolean onChangeViewModelPictureUrl(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 also reruns the shared time section, so either time changing rebuilds both texts.
     */
    public final boolean onChangeViewModelHoldingEndTime(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 lies in the masks of conference mode, showActions, showExtraInfo, showPicture and
     * showIcon, so one change refreshes all the views that depend on it.
     */
    public final boolean onChangeViewModelConferenceMode(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000 reloads the cover image.
     */
    public final boolean onChangeViewModelCoverUrl(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4000 reruns the host place text.
     */
    public final boolean onChangeViewModelHostPlace(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8000 reruns the media title text.
     */
    public final boolean onChangeViewModelMediaTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10000 rewrites both the vote title and the main title.
     */
    public final boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20000 reruns icon visibility.
     */
    public final boolean onChangeViewModelShowIcon(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40000 reruns the host unit text.
     */
    public final boolean onChangeViewModelHostUnit(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only two variable ids, 46 for the presenter and 51 for the view model; any other id
     * leaves the binding unchanged and returns false. The cast throws if a value of the wrong type
     * is passed for a known id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setPresenter((com.calvera.conferencework.ui.detail.ConfWorkDetailVM.Presenter) variable);
        }
        else if (51 == variableId) {
            setViewModel((com.calvera.conferencework.ui.detail.ConfWorkDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The presenter bit 0x80000 is in no section mask, so no view is rewritten; click handlers
     * read mPresenter when each click happens, so the new presenter takes effect at once.
     */
    @Override
    public void setPresenter(@Nullable com.calvera.conferencework.ui.detail.ConfWorkDetailVM.Presenter Presenter) {
        mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Bit 0x100000 is in every section mask, so a new view model re-reads all values and
     * re-registers every observable slot on the next pass.
     */
    @Override
    public void setViewModel(@Nullable com.calvera.conferencework.ui.detail.ConfWorkDetailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    /**
     * The local field id is the one passed to updateRegistration or updateLiveDataRegistration in
     * executeBindings, and each case sets that slot's dirty bit; an unknown id returns false and
     * changes nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExpanded(fieldId);
            case 1 :
                return onChangeViewModelReleaseTime(fieldId);
            case 2 :
                return onChangeViewModelShowActions(fieldId);
            case 3 :
                return onChangeViewModelContent(fieldId);
            case 4 :
                return onChangeViewModelShowExtraInfo(fieldId);
            case 5 :
                return onChangeViewModelActionText(fieldId);
            case 6 :
                return onChangeViewModelMediaCount(fieldId);
            case 7 :
                return onChangeViewModelHintText(fieldId);
            case 8 :
                return onChangeViewModelHoldingStartTime(fieldId);
            case 9 :
                return onChangeViewModelShowPicture(fieldId);
            case 10 :
                return onChangeViewModelPictureUrl(fieldId);
            case 11 :
                return onChangeViewModelHoldingEndTime(fieldId);
            case 12 :
                return onChangeViewModelConferenceMode(fieldId);
            case 13 :
                return onChangeViewModelCoverUrl(fieldId);
            case 14 :
                return onChangeViewModelHostPlace(fieldId);
            case 15 :
                return onChangeViewModelMediaTitle(fieldId);
            case 16 :
                return onChangeViewModelTitle(fieldId);
            case 17 :
                return onChangeViewModelShowIcon(fieldId);
            case 18 :
                return onChangeViewModelHostUnit(fieldId);
        }
        return false;
    }

}
