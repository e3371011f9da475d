/*
 * Binds a vote-detail list view model to its layout: thirteen LiveData fields of the model drive
 * the title, status and countdown texts, the checked state and look of three vote radio buttons,
 * an action button, and the visibility of several sections. Four click listeners send taps back to
 * a handler object. Setters and LiveData change callbacks only OR bits into the shared mDirtyFlags
 * mask under the object's lock and then ask for a rebind. executeBindings later takes and clears
 * that mask and updates only the views whose bits are set. Bits 0x1 through 0x1000 stand for
 * LiveData slots 0 to 12, 0x2000 for a new view model, 0x4000 for a new handler and 0x8000 for a
 * full refresh.
 */
package com.calvera.vote.hainan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.vote.hainan.R;
import com.calvera.vote.hainan.fragment.electiondetail.VoteDetailItemVM;
import com.calvera.vote.hainan.fragment.electiondetail.VoteDetaisListVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.core.binding.BindingAdapters;
import app.core.vote.hainan.generated.callback.DetailClickHandler;

/**
 * Implements ClickCallback so that each DetailClickHandler built in the constructor can call back
 * into this binding with its own source id.
 */
public class FragmentElectionDetailsListBindingImpl extends FragmentElectionDetailsListBinding implements DetailClickHandler.ClickCallback {

    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array:
     * the header layout to 11, the refresh layout to 12 and the RecyclerView to 13. The private
     * constructor casts them from those indices.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener clickListenerThird;
    /**
     * Each listener is named by its source id: first is approve, second is disapprove, third is
     * abstain and fourth is the action button, matching the switch in _internalCallbackOnClick and
     * the attachments in executeBindings.
     */
    @Nullable
    public final View.OnClickListener clickListenerFourth;
    @Nullable
    public final View.OnClickListener clickListenerFirst;
    @Nullable
    public final View.OnClickListener clickListenerSecond;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.col_vote_detail_head, 11);
        sViewsWithIds.put(R.id.vote_detail_smart, 12);
        sViewsWithIds.put(R.id.vote_detail_recyc, 13);
    }

    public FragmentElectionDetailsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-slot array from the inflated tree. Slots 0 to 10 hold the views
        // whose tags the private constructor clears, and slots 11 to 13 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private FragmentElectionDetailsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 passed to the base class is the number of observable slots, matching the local
        // field ids 0 to 12 that onFieldChange dispatches.
        super(bindingComponent, root, 13
                , (ConstraintLayout) bindings[11]
                , (AppCompatRadioButton) bindings[9]
                , (AppCompatRadioButton) bindings[7]
                , (AppCompatRadioButton) bindings[8]
                , (RadioGroup) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[13]
                , (SmartRefreshLayout) bindings[12]
                , (LinearLayout) bindings[3]
        );
        // The layout tags used to find these views are cleared once the views are in hand, so each
        // view's tag is null from here on.
        this.abstainButton.setTag(null);
        this.approveButton.setTag(null);
        this.disapproveButton.setTag(null);
        this.actionLayout.setTag(null);
        this.actionButton.setTag(null);
        this.countDownText.setTag(null);
        this.statusText.setTag(null);
        this.titleText.setTag(null);
        this.detailView.setTag(null);
        this.contentView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListenerThird = new DetailClickHandler(this, 3);
        this.clickListenerFourth = new DetailClickHandler(this, 4);
        this.clickListenerFirst = new DetailClickHandler(this, 1);
        this.clickListenerSecond = new DetailClickHandler(this, 2);
        // invalidateAll sets the 0x8000 bit, which every mask in executeBindings includes. The
        // first pass therefore binds every view and attaches the click listeners, which are set
        // nowhere else.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        // The view model and handler are read at click time, so a handler set after binding takes
        // effect without a rebind. With no handler the click is dropped, while a null view model
        // is still passed on to the handler.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                VoteDetaisListVM viewModel = this.viewModel;
                VoteDetaisListVM.VoteDetailActions handler = this.actions;
                if (handler != null) {
                    handler.onApproveClick(viewModel);
                }
                break;
            }
            case 2: {
                VoteDetaisListVM viewModel = this.viewModel;
                VoteDetaisListVM.VoteDetailActions handler = this.actions;
                if (handler != null) {
                    handler.onDisapproveClick(viewModel);
                }
                break;
            }
            case 3: {
                VoteDetaisListVM viewModel = this.viewModel;
                VoteDetaisListVM.VoteDetailActions handler = this.actions;
                if (handler != null) {
                    handler.onAbstainClick(viewModel);
                }
                break;
            }
            case 4: {
                VoteDetaisListVM viewModel = this.viewModel;
                VoteDetaisListVM.VoteDetailActions handler = this.actions;
                if (handler != null) {
                    handler.onActionClick(viewModel);
                }
                break;
            }
        }
    }

    @Override
    public void setHandler(@Nullable VoteDetaisListVM.VoteDetailActions handler) {
        // Only the 0x4000 bit is set, and no test in executeBindings checks that bit on its own,
        // so a new handler changes no view. It matters only when a click is handled.
        this.actions = handler;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        // 46 is the binding id of the handler variable, the same id setVariable routes here.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable VoteDetaisListVM viewModel) {
        // 0x2000 is part of every view-model mask in executeBindings, so a new view model, or
        // null, rereads the LiveData fields and rebinds every view. With null, for example, the
        // content view becomes VISIBLE, the title becomes INVISIBLE and the action layout becomes
        // GONE.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        // 51 is the binding id of the viewModel variable, the same id setVariable routes here.
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the handler bit 0x4000, even though that
            // bit alone updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. The 0x8000 bit alone is enough because every view-updating
            // mask contains it, so bits set before this call are covered by the full pass.
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than 51 or 46, so the caller can tell that the variable
        // was not taken.
        if (51 == variableId) {
            setViewModel((VoteDetaisListVM) variable);
        } else if (46 == variableId) {
            setHandler((VoteDetaisListVM.VoteDetailActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. For
        // example, a change to the statusText LiveData arrives as slot 9 and marks 0x200. An
        // unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCountDownHours(fieldId);
            case 1:
                return onChangeViewModelHideFlag(fieldId);
            case 2:
                return onChangeViewModelButtonText(fieldId);
            case 3:
                return onChangeViewModelTextColor(fieldId);
            case 4:
                return onChangeViewModelEnabledFlag(fieldId);
            case 5:
                return onChangeViewModelCountDownMinutes(fieldId);
            case 6:
                return onChangeViewModelVisibilityFlag(fieldId);
            case 7:
                return onChangeViewModelCountDownSeconds(fieldId);
            case 8:
                return onChangeViewModelSelectedFlag(fieldId);
            case 9:
                return onChangeViewModelStatusText(fieldId);
            case 10:
                return onChangeViewModelStatus(fieldId);
            case 11:
                return onChangeViewModelTitleText(fieldId);
            case 12:
                return onChangeViewModelDetailVisible(fieldId);
        }
        return false;
    }

    /**
     * Each of these handlers marks its slot's bit only for field id 0, the id for a change of the
     * whole value; any other id returns false and leaves the flags unchanged. The bit is 1 shifted
     * left by the slot number, so slot 0 gives 0x1 and slot 4 gives 0x10.
     */
    public final boolean onChangeViewModelCountDownHours(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelHideFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelButtonText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelTextColor(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelEnabledFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelCountDownMinutes(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelVisibilityFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelCountDownSeconds(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8's bit 0x100 shares the mask 0xa110 with the enabled flag's 0x10, so a change to
     * either one recomputes whether the action button is enabled.
     */
    public final boolean onChangeViewModelSelectedFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelStatusText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelStatus(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelTitleText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12's bit 0x1000 is part of the visibilityFlag mask 0xb040 but not of 0xa040. A change
     * here reruns the action-layout visibility without rewriting the title or detail view.
     */
    public final boolean onChangeViewModelDetailVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared in one locked step. Bits raised by another thread during
        // this pass are kept for the next pass rather than lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The view model is read once into a local, so one pass works against a single model even
        // if setViewModel runs meanwhile.
        VoteDetaisListVM viewModel = this.viewModel;
        Boolean viewModelDetailVisibleGetValue = null;
        boolean viewModelVisibilityFlagGetValue;
        Drawable disapproveDrawable;
        int viewModelTextColorGetValue;
        boolean isDisapprove;
        String viewModelStatusTextGetValue;
        boolean isApprove;
        boolean viewModelSelectedFlagGetValue;
        boolean isAbstain;
        int contentVisibility;
        String approveColor;
        String stringCountDown;
        Drawable abstainDrawable;
        Drawable approveDrawable;
        String abstainColor;
        String viewModelTitleTextGetValue;
        String viewModelButtonTextGetValue;
        String disapproveColor;
        int titleVisibility;
        // 0xbfff is every low bit except the handler bit 0x4000. When none is set, all values fall
        // back to null, false or 0, and none is applied, because each setter below is gated by a
        // mask drawn from the same bits.
        if ((dirtyFlags & 0xbfffL) != 0L) {
            // 0xa0a1 joins the full-refresh and view-model bits with slots 0, 5 and 7. A change to
            // any one of hours, minutes or seconds rebuilds the whole countdown string.
            if ((dirtyFlags & 0xa0a1L) != 0L) {
                LiveData viewModelCountDownHours;
                LiveData viewModelCountDownMinutes;
                LiveData viewModelCountDownSeconds;
                if (viewModel != null) {
                    viewModelCountDownHours = viewModel.countDownHours;
                    viewModelCountDownMinutes = viewModel.countDownMinutes;
                    viewModelCountDownSeconds = viewModel.countDownSeconds;
                } else {
                    viewModelCountDownHours = null;
                    viewModelCountDownMinutes = null;
                    viewModelCountDownSeconds = null;
                }
                // Registration ties each LiveData to its slot so that later value changes come
                // back through onFieldChange with that id. It runs even when the model is null.
                updateLiveDataRegistration(0, viewModelCountDownHours);
                updateLiveDataRegistration(5, viewModelCountDownMinutes);
                updateLiveDataRegistration(7, viewModelCountDownSeconds);
                // Values are cast to String and handed to the format resource in the order
                // seconds, minutes, hours. A null LiveData gives a null argument.
                String viewModelCountDownHoursGetValue = viewModelCountDownHours != null ? (String) viewModelCountDownHours.getValue() : null;
                String viewModelCountDownMinutesGetValue = viewModelCountDownMinutes != null ? (String) viewModelCountDownMinutes.getValue() : null;
                String viewModelCountDownSecondsGetValue = viewModelCountDownSeconds != null ? (String) viewModelCountDownSeconds.getValue() : null;
                // read @string/election_detail_count_down
                stringCountDown = countDownText.getResources().getString(R.string.election_detail_count_down, viewModelCountDownSecondsGetValue, viewModelCountDownMinutesGetValue, viewModelCountDownHoursGetValue);
            } else {
                stringCountDown = null;
            }
            long hideFlagDirty = dirtyFlags & 0xa002L;
            if (hideFlagDirty != 0L) {
                LiveData viewModelHideFlag;
                if (viewModel != null) {
                    viewModelHideFlag = viewModel.hideFlag;
                } else {
                    viewModelHideFlag = null;
                }
                updateLiveDataRegistration(1, viewModelHideFlag);
                // safeUnbox turns a missing or null value into false, so with no hide flag the
                // content view stays VISIBLE. True gives GONE, which removes the view from layout
                // instead of only hiding it.
                boolean hidden = ViewDataBinding.safeUnbox(viewModelHideFlag != null ? (Boolean) viewModelHideFlag.getValue() : null);
                if (hideFlagDirty != 0L) {
                    dirtyFlags |= hidden ? 0x8000000L : 0x4000000L;
                }
                if (hidden) {
                    contentVisibility = View.GONE;
                } else {
                    contentVisibility = View.VISIBLE;
                }
            } else {
                // This 0 is not applied: the contentView setter is gated by the same 0xa002 mask.
                contentVisibility = 0;
            }
            if ((dirtyFlags & 0xa004L) != 0L) {
                LiveData viewModelButtonText;
                if (viewModel != null) {
                    viewModelButtonText = viewModel.buttonText;
                } else {
                    viewModelButtonText = null;
                }
                updateLiveDataRegistration(2, viewModelButtonText);
                if (viewModelButtonText != null) {
                    viewModelButtonTextGetValue = (String) viewModelButtonText.getValue();
                } else {
                    viewModelButtonTextGetValue = null;
                }
            } else {
                viewModelButtonTextGetValue = null;
            }
            if ((dirtyFlags & 0xa008L) != 0L) {
                LiveData viewModelTextColor;
                if (viewModel != null) {
                    viewModelTextColor = viewModel.textColor;
                } else {
                    viewModelTextColor = null;
                }
                updateLiveDataRegistration(3, viewModelTextColor);
                // A null color unboxes to 0, and that 0 is passed straight to setTextColor on the
                // countdown text.
                viewModelTextColorGetValue = ViewDataBinding.safeUnbox(viewModelTextColor != null ? (Integer) viewModelTextColor.getValue() : null);
            } else {
                viewModelTextColorGetValue = 0;
            }
            // 0xb040 adds detailVisible's 0x1000 to the visibilityFlag mask because the action
            // layout depends on both flags. The title visibility below is still decided only under
            // 0xa040.
            if ((dirtyFlags & 0xb040L) != 0L) {
                LiveData viewModelVisibilityFlag;
                if (viewModel != null) {
                    viewModelVisibilityFlag = viewModel.visibilityFlag;
                } else {
                    viewModelVisibilityFlag = null;
                }
                updateLiveDataRegistration(6, viewModelVisibilityFlag);
                viewModelVisibilityFlagGetValue = ViewDataBinding.safeUnbox(viewModelVisibilityFlag != null ? (Boolean) viewModelVisibilityFlag.getValue() : null);
                if ((dirtyFlags & 0xa040L) != 0L) {
                    dirtyFlags |= viewModelVisibilityFlagGetValue ? 0x80000L : 0x40000L;
                }
                // The 0x200000 bit records that visibilityFlag is true; only then is detailVisible
                // read and registered after this block.
                if ((dirtyFlags & 0xb040L) != 0L) {
                    if (viewModelVisibilityFlagGetValue) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // A false visibilityFlag makes the title and detail view INVISIBLE, keeping their
                // space. Otherwise they are VISIBLE.
                if ((dirtyFlags & 0xa040L) != 0L && !viewModelVisibilityFlagGetValue) {
                    titleVisibility = View.INVISIBLE;
                } else {
                    titleVisibility = View.VISIBLE;
                }
            } else {
                viewModelVisibilityFlagGetValue = false;
                titleVisibility = 0;
            }
            // 0xa110 covers slot 8 and the enabled flag's slot 4. When the selected flag is true,
            // 0x2000000000 is set so that the enabled flag is read after this block.
            long selectedFlagDirty = dirtyFlags & 0xa110L;
            if (selectedFlagDirty != 0L) {
                LiveData viewModelSelectedFlag;
                if (viewModel != null) {
                    viewModelSelectedFlag = viewModel.selectedFlag;
                } else {
                    viewModelSelectedFlag = null;
                }
                updateLiveDataRegistration(8, viewModelSelectedFlag);
                viewModelSelectedFlagGetValue = ViewDataBinding.safeUnbox(viewModelSelectedFlag != null ? (Boolean) viewModelSelectedFlag.getValue() : null);
                if (selectedFlagDirty != 0L) {
                    if (viewModelSelectedFlagGetValue) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
            } else {
                viewModelSelectedFlagGetValue = false;
            }
            if ((dirtyFlags & 0xa200L) != 0L) {
                LiveData viewModelStatusText;
                if (viewModel != null) {
                    viewModelStatusText = viewModel.statusText;
                } else {
                    viewModelStatusText = null;
                }
                updateLiveDataRegistration(9, viewModelStatusText);
                if (viewModelStatusText != null) {
                    viewModelStatusTextGetValue = (String) viewModelStatusText.getValue();
                } else {
                    viewModelStatusTextGetValue = null;
                }
            } else {
                viewModelStatusTextGetValue = null;
            }
            long statusDirty = dirtyFlags & 0xa400L;
            if (statusDirty != 0L) {
                LiveData viewModelStatus;
                if (viewModel != null) {
                    viewModelStatus = viewModel.status;
                } else {
                    viewModelStatus = null;
                }
                updateLiveDataRegistration(10, viewModelStatus);
                VoteDetailItemVM.VoteStatus viewModelStatusGetValue;
                if (viewModelStatus != null) {
                    viewModelStatusGetValue = (VoteDetailItemVM.VoteStatus) viewModelStatus.getValue();
                } else {
                    viewModelStatusGetValue = null;
                }
                // Status is compared by identity against three enum constants. A null or any other
                // status leaves all three false, so every button is unchecked and gets the default
                // color and the unselected drawable.
                if (viewModelStatusGetValue == VoteDetailItemVM.VoteStatus.status_abstaine) {
                    isAbstain = true;
                } else {
                    isAbstain = false;
                }
                if (viewModelStatusGetValue == VoteDetailItemVM.VoteStatus.status_disapprove) {
                    isDisapprove = true;
                } else {
                    isDisapprove = false;
                }
                if (viewModelStatusGetValue == VoteDetailItemVM.VoteStatus.status_approve) {
                    isApprove = true;
                } else {
                    isApprove = false;
                }
                if (statusDirty != 0L) {
                    long withColorFlag;
                    long drawableFlag;
                    if (isAbstain) {
                        withColorFlag = dirtyFlags | 0x800000L;
                        drawableFlag = 0x200000000L;
                    } else {
                        withColorFlag = dirtyFlags | 0x400000L;
                        drawableFlag = 0x100000000L;
                    }
                    dirtyFlags = withColorFlag | drawableFlag;
                }
                if ((dirtyFlags & 0xa400L) != 0L) {
                    long withColorFlag;
                    long drawableFlag;
                    if (isDisapprove) {
                        withColorFlag = dirtyFlags | 0x2000000L;
                        drawableFlag = 0x80000000L;
                    } else {
                        withColorFlag = dirtyFlags | 0x1000000L;
                        drawableFlag = 0x40000000L;
                    }
                    dirtyFlags = withColorFlag | drawableFlag;
                }
                if ((dirtyFlags & 0xa400L) != 0L) {
                    long withColorFlag;
                    long drawableFlag;
                    if (isApprove) {
                        withColorFlag = dirtyFlags | 0x20000000L;
                        drawableFlag = 0x800000000L;
                    } else {
                        withColorFlag = dirtyFlags | 0x10000000L;
                        drawableFlag = 0x400000000L;
                    }
                    dirtyFlags = withColorFlag | drawableFlag;
                }
                // Each button takes the title back-color string and the selected drawable when its
                // status matches, and otherwise the default color and the unselected drawable. All
                // three buttons share the same pair of drawables.
                if (isAbstain) {
                    abstainColor = abstainButton.getResources().getString(R.string.vote_details_item_title_back_color);
                } else {
                    abstainColor = abstainButton.getResources().getString(R.string.vote_details_item_default_back_color);
                }
                abstainDrawable = ViewDataBinding.getDrawableFromResource(abstainButton,
                        isAbstain ? R.drawable.vote_signnature_attend_selected : R.drawable.vote_signnature_attend_unselected);
                if (isDisapprove) {
                    disapproveColor = disapproveButton.getResources().getString(R.string.vote_details_item_title_back_color);
                } else {
                    disapproveColor = disapproveButton.getResources().getString(R.string.vote_details_item_default_back_color);
                }
                if (isDisapprove) {
                    disapproveDrawable = ViewDataBinding.getDrawableFromResource(disapproveButton,
                            R.drawable.vote_signnature_attend_selected);
                } else {
                    disapproveDrawable = ViewDataBinding.getDrawableFromResource(disapproveButton,
                            R.drawable.vote_signnature_attend_unselected);
                }
                if (isApprove) {
                    approveColor = approveButton.getResources().getString(R.string.vote_details_item_title_back_color);
                } else {
                    approveColor = approveButton.getResources().getString(R.string.vote_details_item_default_back_color);
                }
                if (isApprove) {
                    approveDrawable = ViewDataBinding.getDrawableFromResource(approveButton,
                            R.drawable.vote_signnature_attend_selected);
                } else {
                    approveDrawable = ViewDataBinding.getDrawableFromResource(approveButton,
                            R.drawable.vote_signnature_attend_unselected);
                }
            } else {
                // These placeholders are not applied, because the radio-button setters run only
                // under the same 0xa400 mask.
                approveDrawable = null;
                abstainDrawable = null;
                abstainColor = null;
                disapproveColor = null;
                disapproveDrawable = null;
                approveColor = null;
                isDisapprove = false;
                isApprove = false;
                isAbstain = false;
            }
            if ((dirtyFlags & 0xa800L) != 0L) {
                LiveData viewModelTitleText;
                if (viewModel != null) {
                    viewModelTitleText = viewModel.titleText;
                } else {
                    viewModelTitleText = null;
                }
                updateLiveDataRegistration(11, viewModelTitleText);
                if (viewModelTitleText != null) {
                    viewModelTitleTextGetValue = (String) viewModelTitleText.getValue();
                } else {
                    viewModelTitleTextGetValue = null;
                }
            } else {
                viewModelTitleTextGetValue = null;
            }
        } else {
            abstainColor = null;
            approveDrawable = null;
            abstainDrawable = null;
            approveColor = null;
            disapproveColor = null;
            disapproveDrawable = null;
            viewModelButtonTextGetValue = null;
            viewModelTitleTextGetValue = null;
            viewModelStatusTextGetValue = null;
            stringCountDown = null;
            isApprove = false;
            isDisapprove = false;
            viewModelVisibilityFlagGetValue = false;
            isAbstain = false;
            viewModelSelectedFlagGetValue = false;
            contentVisibility = 0;
            titleVisibility = 0;
            viewModelTextColorGetValue = 0;
        }
        // enabledFlag is only read when selectedFlag is true
        Boolean viewModelEnabledFlagGetValue;
        // When the enabled flag is not read, its value stays null. That null is never unboxed,
        // because actionEnabled is false whenever the selected flag is false.
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            LiveData viewModelEnabledFlag;
            if (viewModel != null) {
                viewModelEnabledFlag = viewModel.enabledFlag;
            } else {
                viewModelEnabledFlag = null;
            }
            updateLiveDataRegistration(4, viewModelEnabledFlag);
            if (viewModelEnabledFlag != null) {
                viewModelEnabledFlagGetValue = (Boolean) viewModelEnabledFlag.getValue();
            } else {
                viewModelEnabledFlagGetValue = null;
            }
        } else {
            viewModelEnabledFlagGetValue = null;
        }
        // detailVisible is only read when visibilityFlag is true
        if ((dirtyFlags & 0x200000L) != 0L) {
            LiveData viewModelDetailVisible;
            if (viewModel != null) {
                viewModelDetailVisible = viewModel.detailVisible;
            } else {
                viewModelDetailVisible = null;
            }
            updateLiveDataRegistration(12, viewModelDetailVisible);
            if (viewModelDetailVisible != null) {
                viewModelDetailVisibleGetValue = (Boolean) viewModelDetailVisible.getValue();
            }
        }
        long actionLayoutDirty = dirtyFlags & 0xb040L;
        int actionLayoutVisibility;
        if (actionLayoutDirty != 0L) {
            // The action layout shows only when both visibilityFlag and detailVisible are true.
            // For example, true and null gives safeUnbox(null) = false and so GONE, and a false
            // visibilityFlag gives GONE without reading detailVisible.
            boolean detailShown = ViewDataBinding.safeUnbox(Boolean.valueOf(viewModelVisibilityFlagGetValue ? ViewDataBinding.safeUnbox(viewModelDetailVisibleGetValue) : false));
            if (actionLayoutDirty != 0L) {
                dirtyFlags |= detailShown ? 0x20000L : 0x10000L;
            }
            actionLayoutVisibility = detailShown ? View.VISIBLE : View.GONE;
        } else {
            actionLayoutVisibility = 0;
        }
        long enabledDirty = 0xa110L & dirtyFlags;
        // If selected and enabled are both true, the button is enabled. If selected is false, the
        // button is disabled whatever the enabled flag holds, and a null enabled value also
        // disables it.
        boolean actionEnabled = enabledDirty != 0L ? ViewDataBinding.safeUnbox(Boolean.valueOf(viewModelSelectedFlagGetValue ? ViewDataBinding.safeUnbox(viewModelEnabledFlagGetValue) : false))
                : false;
        // Checked state, drawable and color are set together for all three buttons, so a status
        // change updates them in one pass.
        if ((dirtyFlags & 0xa400L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(abstainButton, isAbstain);
            BindingAdapters.setDrawableAndColor(abstainButton, abstainDrawable, abstainColor);
            CompoundButtonBindingAdapter.setChecked(approveButton, isApprove);
            BindingAdapters.setDrawableAndColor(approveButton, approveDrawable, approveColor);
            CompoundButtonBindingAdapter.setChecked(disapproveButton, isDisapprove);
            BindingAdapters.setDrawableAndColor(disapproveButton, disapproveDrawable, disapproveColor);
        }
        // Listeners are attached only on a full refresh. A later setHandler needs no reattachment
        // because each listener reads the handler at click time.
        if ((0x8000L & dirtyFlags) != 0L) {
            abstainButton.setOnClickListener(this.clickListenerThird);
            approveButton.setOnClickListener(this.clickListenerFirst);
            disapproveButton.setOnClickListener(this.clickListenerSecond);
            actionButton.setOnClickListener(this.clickListenerFourth);
        }
        if ((dirtyFlags & 0xb040L) != 0L) {
            actionLayout.setVisibility(actionLayoutVisibility);
        }
        if (enabledDirty != 0L) {
            actionButton.setEnabled(actionEnabled);
        }
        if ((dirtyFlags & 0xa004L) != 0L) {
            TextViewBindingAdapter.setText(actionButton, viewModelButtonTextGetValue);
        }
        // The countdown text and its color have separate masks, so a color change alone leaves the
        // text untouched, and a tick alone leaves the color untouched.
        if ((dirtyFlags & 0xa0a1L) != 0L) {
            TextViewBindingAdapter.setText(countDownText, stringCountDown);
        }
        if ((0xa008L & dirtyFlags) != 0L) {
            countDownText.setTextColor(viewModelTextColorGetValue);
        }
        if ((0xa200L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(statusText, viewModelStatusTextGetValue);
        }
        if ((0xa800L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(titleText, viewModelTitleTextGetValue);
        }
        // Title and detail view share one visibility and are written only under 0xa040, so a
        // detailVisible change alone (0x1000) leaves them as they were.
        if ((dirtyFlags & 0xa040L) != 0L) {
            titleText.setVisibility(titleVisibility);
            this.detailView.setVisibility(titleVisibility);
        }
        // Only the hide flag's bit and the two model-wide bits reach the content view's
        // visibility.
        if ((dirtyFlags & 0xa002L) != 0L) {
            this.contentView.setVisibility(contentVisibility);
        }
    }
}
