/*
 * Binds a member profile screen to a MemberMeVm: twenty-one LiveData values from the view model
 * supply the text, images and visibility of its views, and three click listeners forward to a
 * MemberMeVm.ClickHandler. setViewModel, setHandler, invalidateAll and the per-slot change
 * handlers record their changes as bits in dirtyFlags and ask for a rebind. executeBindings takes
 * and clears those bits under the instance lock. It then re-reads and re-registers each LiveData
 * whose own bit, the view-model bit or the full-rebind bit is set, and writes only the views that
 * depend on the values it recomputed. Clicks reach _internalCallbackOnClick, which reads the
 * handler and view model as they stand at click time.
 */
package com.calvera.membership.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.calvera.common.utils.DialogUtils;
import com.calvera.membership.R;
import com.calvera.membership.generated.callback.OnClickListener;
import com.calvera.membership.ui.member.me.MemberMeVm;

/**
 * Implements OnClickListener.Listener so the three listener objects built in the constructor can
 * call back into _internalCallbackOnClick with their own id.
 */
public class MemberFragmentMeBindingImpl extends MemberFragmentMeBinding implements OnClickListener.Listener {

    /**
     * Maps the resource ids of views that carry no bound expression to slots 24 to 29 of the
     * bindings array. mapBindings can then place those views there, and the constructor hands them
     * to the superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.member_scroll, 24);
        sViewsWithIds.put(R.id.member_container, 25);
        sViewsWithIds.put(R.id.member_me_head, 26);
        sViewsWithIds.put(R.id.member_me_info, 27);
        sViewsWithIds.put(R.id.img_show, 28);
        sViewsWithIds.put(R.id.member_me_bottom_right_container, 29);
    }

    // Bits 0-20 track the observed LiveData, 21 the view model, 22 the handler, 23 a full rebind.
    public long dirtyFlags = -1L;
    /**
     * Slot 0 of the bindings array. executeBindings never writes its text or visibility; the
     * constructor only clears its tag.
     */
    @NonNull
    public final LinearLayout rootContainer;
    /**
     * The six detail views (slots 10 to 15) take their text straight from the matching detail
     * LiveData with no formatting. A null value is passed to TextViewBindingAdapter.setText
     * unchanged.
     */
    @NonNull
    public final TextView detailFirstView;
    @NonNull
    public final TextView detailSecondView;
    @NonNull
    public final TextView detailThirdView;
    @NonNull
    public final TextView detailFourthView;
    @NonNull
    public final TextView detailFifthView;
    @NonNull
    public final TextView detailSixthView;
    /**
     * Its visibility follows profileVisible, and its clicks arrive in _internalCallbackOnClick as
     * source id 1.
     */
    @NonNull
    public final TextView profileView;
    /**
     * Visible only while bottomImage holds null, which is the opposite of the bottom image view.
     */
    @NonNull
    public final View bottomDivider;
    /**
     * Its visibility follows exitVisible, and its clicks arrive as source id 3.
     */
    @NonNull
    public final TextView exitView;
    @NonNull
    public final TextView headTextView;
    /**
     * Shows memberNo through a formatted string resource rather than as the raw value.
     */
    @NonNull
    public final TextView memberNoView;
    /**
     * The four info views (slots 6 to 9) are plain text copies of their LiveData, like the detail
     * views.
     */
    @NonNull
    public final TextView infoFirstView;
    @NonNull
    public final TextView infoSecondView;
    @NonNull
    public final TextView infoThirdView;
    @NonNull
    public final TextView infoFourthView;
    /**
     * The listener objects are created once in the constructor and attached only on a full rebind.
     * Because they call back into this binding, replacing the handler never requires re-attaching
     * them.
     */
    @Nullable
    public final View.OnClickListener exitClickListener;
    @Nullable
    public final View.OnClickListener profileClickListener;
    @Nullable
    public final View.OnClickListener settingsClickListener;

    /**
     * mapBindings walks the view tree under root and fills a 30-slot array. Tagged views land at
     * their tag index, and the views named in sViewsWithIds land at 24 to 29.
     */
    public MemberFragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }

    private MemberFragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 21 is the number of observable slots, matching slots 0 to 20 handled in
        // onFieldChange. The superclass stores the views passed here, so settingsView and the
        // image views further down are reached through inherited fields.
        super(bindingComponent, root, 21
                , (android.widget.ImageView) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.FrameLayout) bindings[29]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[19]
                , (androidx.core.widget.NestedScrollView) bindings[24]
        );
        // Each tag is cleared right after its view is taken from the array, so no layout marker
        // remains on the view once binding starts.
        this.rootContainer = (android.widget.LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.detailFirstView = (android.widget.TextView) bindings[10];
        this.detailFirstView.setTag(null);
        this.detailSecondView = (android.widget.TextView) bindings[11];
        this.detailSecondView.setTag(null);
        this.detailThirdView = (android.widget.TextView) bindings[12];
        this.detailThirdView.setTag(null);
        this.detailFourthView = (android.widget.TextView) bindings[13];
        this.detailFourthView.setTag(null);
        this.detailFifthView = (android.widget.TextView) bindings[14];
        this.detailFifthView.setTag(null);
        this.detailSixthView = (android.widget.TextView) bindings[15];
        this.detailSixthView.setTag(null);
        this.profileView = (android.widget.TextView) bindings[16];
        this.profileView.setTag(null);
        this.bottomDivider = (android.view.View) bindings[18];
        this.bottomDivider.setTag(null);
        this.exitView = (android.widget.TextView) bindings[23];
        this.exitView.setTag(null);
        this.headTextView = (android.widget.TextView) bindings[3];
        this.headTextView.setTag(null);
        this.memberNoView = (android.widget.TextView) bindings[4];
        this.memberNoView.setTag(null);
        this.infoFirstView = (android.widget.TextView) bindings[6];
        this.infoFirstView.setTag(null);
        this.infoSecondView = (android.widget.TextView) bindings[7];
        this.infoSecondView.setTag(null);
        this.infoThirdView = (android.widget.TextView) bindings[8];
        this.infoThirdView.setTag(null);
        this.infoFourthView = (android.widget.TextView) bindings[9];
        this.infoFourthView.setTag(null);
        // These inherited views came in through the superclass constructor and are tag-cleared the
        // same way as the views above.
        this.settingsView.setTag(null);
        this.headImageView.setTag(null);
        this.bottomImageView.setTag(null);
        this.firstIconView.setTag(null);
        this.secondIconView.setTag(null);
        this.thirdIconView.setTag(null);
        this.fourthIconView.setTag(null);
        this.fifthIconView.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        exitClickListener = new OnClickListener(this, 3);
        // The ids 1, 2 and 3 given to the listeners are the sourceId values that
        // _internalCallbackOnClick branches on. Changing one side requires changing the other.
        profileClickListener = new OnClickListener(this, 1);
        settingsClickListener = new OnClickListener(this, 2);
        // Runs last so every final field is assigned before the first binding pass is requested.
        // It replaces the initial -1 in dirtyFlags with the full-rebind bit alone.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, which drops any other pending bits. This is harmless because bit 23
     * is part of every mask in executeBindings, so it already forces every value to be re-read and
     * every view to be written.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x800000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set that executeBindings has not yet consumed. It reads under
     * the same lock that every writer of dirtyFlags uses.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Routes by variable id: 51 goes to setViewModel and 46 to setHandler, the same ids those
     * setters pass to notifyPropertyChanged. Any other id returns false, telling the caller the
     * variable does not belong to this layout. An object of the wrong type for a known id fails at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (51 == variableId) {
            setViewModel((MemberMeVm) variable);
        } else {
            if (46 != variableId) {
                return false;
            }
            setHandler((MemberMeVm.ClickHandler) variable);
        }
        return true;
    }

    /**
     * The field is assigned before the bit is raised, so the pass that requestRebind triggers
     * reads the new model. Bit 21 is in every LiveData mask, so that pass re-reads all 21 values
     * and moves each slot's registration onto the new model's LiveData. A null model unregisters
     * them, blanks the plain texts and hides the icons, the exit view and the profile view.
     */
    @Override
    public void setViewModel(@Nullable MemberMeVm viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    /**
     * The handler is used only by click callbacks. Bit 22 is therefore left out of the 0xbfffff
     * test in executeBindings, so a handler change re-reads no LiveData and writes no view; the
     * pass it requests just clears the bit.
     */
    @Override
    public void setHandler(@Nullable MemberMeVm.ClickHandler handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. The slot chooses which handler marks its bit. A
     * true result asks the base class for a rebind, and an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Each slot sets its own
        // dirty bit, slot n setting 1L << n. For example, slot 12 (memberNo) sets 0x1000.
        switch (localFieldId) {
            case 0:
                return onDetailFourthTextChanged(fieldId);
            case 1:
                return onExitVisibleChanged(fieldId);
            case 2:
                return onSecondIconChanged(fieldId);
            case 3:
                return onFourthIconChanged(fieldId);
            case 4:
                return onThirdIconChanged(fieldId);
            case 5:
                return onDetailThirdTextChanged(fieldId);
            case 6:
                return onFirstIconChanged(fieldId);
            case 7:
                return onDetailFifthTextChanged(fieldId);
            case 8:
                return onDetailSecondTextChanged(fieldId);
            case 9:
                return onInfoFourthTextChanged(fieldId);
            case 10:
                return onHeadImageChanged(fieldId);
            case 11:
                return onInfoFirstTextChanged(fieldId);
            case 12:
                return onMemberNoChanged(fieldId);
            case 13:
                return onDetailSixthTextChanged(fieldId);
            case 14:
                return onInfoSecondTextChanged(fieldId);
            case 15:
                return onFifthIconChanged(fieldId);
            case 16:
                return onDetailFirstTextChanged(fieldId);
            case 17:
                return onHeadTextChanged(fieldId);
            case 18:
                return onProfileVisibleChanged(fieldId);
            case 19:
                return onBottomImageChanged(fieldId);
            case 20:
                return onInfoThirdTextChanged(fieldId);
            default:
                return false;
        }
    }

    /**
     * This is the pattern shared by all 21 handlers below. Only fieldId 0 marks the slot dirty,
     * under the lock, and returns true. Any other fieldId leaves the flags alone and returns
     * false, so no rebind follows.
     */
    public final boolean onDetailFourthTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 drives only the exit view's visibility, never its click listener.
     */
    public final boolean onExitVisibleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onSecondIconChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onFourthIconChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onThirdIconChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onDetailThirdTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onFirstIconChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    public final boolean onDetailFifthTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    public final boolean onDetailSecondTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    public final boolean onInfoFourthTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x400 reloads the head image through DialogUtils.loadImage. No visibility is tied to
     * this slot.
     */
    public final boolean onHeadImageChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    public final boolean onInfoFirstTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Besides copying the raw value, the memberNo bit makes executeBindings format the string
     * resource again.
     */
    public final boolean onMemberNoChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    public final boolean onDetailSixthTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    public final boolean onInfoSecondTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    public final boolean onFifthIconChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    public final boolean onDetailFirstTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }

    public final boolean onHeadTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
                return true;
            }
        }
        return false;
    }

    public final boolean onProfileVisibleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x80000 updates two views at once: the bottom image and the divider, whose visibility is
     * the inverse of the image's.
     */
    public final boolean onBottomImageChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 20 is the highest slot. Its bit 0x100000 lies in the same hex digit as the view-model
     * bit 0x200000, so its mask is 0x100000 | 0x200000 | 0x800000 = 0xb00000 rather than the
     * 0xa0.... form the other slots use.
     */
    public final boolean onInfoThirdTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Taking and clearing the flags under the lock means a LiveData change that arrives during the
     * pass sets a fresh bit and causes another pass instead of being lost. The view model is
     * copied to a local so every block in one pass reads the same model.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MemberMeVm viewModel = this.viewModel;
        // These defaults stay when a block is skipped. Every write further down is guarded by the
        // same mask as the block that computes its value, so a default is never written to a view
        // on its own.
        String detailFirstValue = null;
        String detailSecondValue = null;
        String detailThirdValue = null;
        String detailFourthValue = null;
        String detailFifthValue = null;
        String detailSixthValue = null;
        String headTextValue = null;
        String memberNoText = null;
        String infoFirstValue = null;
        String infoSecondValue = null;
        String infoThirdValue = null;
        String infoFourthValue = null;
        String headImageValue = null;
        String firstIconValue = null;
        String secondIconValue = null;
        String thirdIconValue = null;
        String fourthIconValue = null;
        String fifthIconValue = null;
        String bottomImageValue = null;
        int exitVisibility = 0;
        int profileVisibility = 0;
        int firstIconVisibility = 0;
        int secondIconVisibility = 0;
        int thirdIconVisibility = 0;
        int fourthIconVisibility = 0;
        int fifthIconVisibility = 0;
        int bottomImageVisibility = 0;
        int dividerVisibility = 0;

        // 0xbfffff covers bits 0 to 21 and bit 23 but not bit 22. A pass caused only by setHandler
        // therefore skips every read: 0x400000 & 0xbfffff = 0.
        if ((dirtyFlags & 0xbfffffL) != 0L) {
            // Each mask is the slot's own bit plus 0x200000 (view model) and 0x800000 (full
            // rebind). Here, 0xa00001 re-reads detailFourthText when slot 0 fired, when the model
            // was replaced, or when everything was invalidated.
            if ((dirtyFlags & 0xa00001L) != 0L) {
                LiveData detailFourth = viewModel != null ? viewModel.detailFourthText : null;
                // Registering on every read keeps slot 0 observing the current model's LiveData.
                // Passing null when there is no model drops the old observer.
                updateLiveDataRegistration(0, detailFourth);
                detailFourthValue = detailFourth != null ? (String) detailFourth.getValue() : null;
            }
            long exitDirty = dirtyFlags & 0xa00002L;
            if (exitDirty != 0L) {
                LiveData exitVisible = viewModel != null ? viewModel.exitVisible : null;
                updateLiveDataRegistration(1, exitVisible);
                // safeUnbox turns a null Boolean into false, so an unset or absent exitVisible
                // hides the exit view. Example: no model gives null, then false, then View.GONE.
                boolean showExit = ViewDataBinding.safeUnbox(exitVisible != null ? (Boolean) exitVisible.getValue() : null);
                if (exitDirty != 0L) {
                    dirtyFlags |= showExit ? 0x2000000L : 0x1000000L;
                }
                exitVisibility = showExit ? View.VISIBLE : View.GONE;
            }
            long secondIconDirty = dirtyFlags & 0xa00004L;
            if (secondIconDirty != 0L) {
                LiveData secondIcon = viewModel != null ? viewModel.secondIcon : null;
                updateLiveDataRegistration(2, secondIcon);
                // An icon is hidden exactly when its value is null; a non-null value is loaded and
                // shown. The same rule holds for icons one, three, four and five.
                secondIconValue = secondIcon != null ? (String) secondIcon.getValue() : null;
                boolean isNull = secondIconValue == null;
                if (secondIconDirty != 0L) {
                    dirtyFlags |= isNull ? 0x8000000L : 0x4000000L;
                }
                secondIconVisibility = isNull ? View.GONE : View.VISIBLE;
            }
            long fourthIconDirty = dirtyFlags & 0xa00008L;
            if (fourthIconDirty != 0L) {
                LiveData fourthIcon = viewModel != null ? viewModel.fourthIcon : null;
                updateLiveDataRegistration(3, fourthIcon);
                fourthIconValue = fourthIcon != null ? (String) fourthIcon.getValue() : null;
                boolean isNull = fourthIconValue == null;
                if (fourthIconDirty != 0L) {
                    dirtyFlags |= isNull ? 0x20000000L : 0x10000000L;
                }
                fourthIconVisibility = isNull ? View.GONE : View.VISIBLE;
            }
            long thirdIconDirty = dirtyFlags & 0xa00010L;
            if (thirdIconDirty != 0L) {
                LiveData thirdIcon = viewModel != null ? viewModel.thirdIcon : null;
                updateLiveDataRegistration(4, thirdIcon);
                thirdIconValue = thirdIcon != null ? (String) thirdIcon.getValue() : null;
                boolean isNull = thirdIconValue == null;
                if (thirdIconDirty != 0L) {
                    dirtyFlags |= isNull ? 0x2000000000L : 0x1000000000L;
                }
                thirdIconVisibility = isNull ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xa00020L) != 0L) {
                LiveData detailThird = viewModel != null ? viewModel.detailThirdText : null;
                updateLiveDataRegistration(5, detailThird);
                detailThirdValue = detailThird != null ? (String) detailThird.getValue() : null;
            }
            long firstIconDirty = dirtyFlags & 0xa00040L;
            if (firstIconDirty != 0L) {
                LiveData firstIcon = viewModel != null ? viewModel.firstIcon : null;
                updateLiveDataRegistration(6, firstIcon);
                firstIconValue = firstIcon != null ? (String) firstIcon.getValue() : null;
                boolean isNull = firstIconValue == null;
                if (firstIconDirty != 0L) {
                    dirtyFlags |= isNull ? 0x800000000L : 0x400000000L;
                }
                firstIconVisibility = isNull ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xa00080L) != 0L) {
                LiveData detailFifth = viewModel != null ? viewModel.detailFifthText : null;
                updateLiveDataRegistration(7, detailFifth);
                detailFifthValue = detailFifth != null ? (String) detailFifth.getValue() : null;
            }
            if ((dirtyFlags & 0xa00100L) != 0L) {
                LiveData detailSecond = viewModel != null ? viewModel.detailSecondText : null;
                updateLiveDataRegistration(8, detailSecond);
                detailSecondValue = detailSecond != null ? (String) detailSecond.getValue() : null;
            }
            if ((dirtyFlags & 0xa00200L) != 0L) {
                LiveData infoFourth = viewModel != null ? viewModel.infoFourthText : null;
                updateLiveDataRegistration(9, infoFourth);
                infoFourthValue = infoFourth != null ? (String) infoFourth.getValue() : null;
            }
            if ((dirtyFlags & 0xa00400L) != 0L) {
                LiveData headImage = viewModel != null ? viewModel.headImage : null;
                updateLiveDataRegistration(10, headImage);
                headImageValue = headImage != null ? (String) headImage.getValue() : null;
            }
            if ((dirtyFlags & 0xa00800L) != 0L) {
                LiveData infoFirst = viewModel != null ? viewModel.infoFirstText : null;
                updateLiveDataRegistration(11, infoFirst);
                infoFirstValue = infoFirst != null ? (String) infoFirst.getValue() : null;
            }
            if ((dirtyFlags & 0xa01000L) != 0L) {
                LiveData memberNo = viewModel != null ? viewModel.memberNo : null;
                updateLiveDataRegistration(12, memberNo);
                String memberNoValue = memberNo != null ? (String) memberNo.getValue() : null;
                // Formats with the view's own resources, passing the memberNo value as the format
                // argument even when that value is null.
                Resources resources = memberNoView.getResources();
                memberNoText = resources.getString(R.string.member_list_me_info_no, memberNoValue);
            }
            if ((dirtyFlags & 0xa02000L) != 0L) {
                LiveData detailSixth = viewModel != null ? viewModel.detailSixthText : null;
                updateLiveDataRegistration(13, detailSixth);
                detailSixthValue = detailSixth != null ? (String) detailSixth.getValue() : null;
            }
            if ((dirtyFlags & 0xa04000L) != 0L) {
                LiveData infoSecond = viewModel != null ? viewModel.infoSecondText : null;
                updateLiveDataRegistration(14, infoSecond);
                infoSecondValue = infoSecond != null ? (String) infoSecond.getValue() : null;
            }
            long fifthIconDirty = dirtyFlags & 0xa08000L;
            if (fifthIconDirty != 0L) {
                LiveData fifthIcon = viewModel != null ? viewModel.fifthIcon : null;
                updateLiveDataRegistration(15, fifthIcon);
                fifthIconValue = fifthIcon != null ? (String) fifthIcon.getValue() : null;
                boolean isNull = fifthIconValue == null;
                if (fifthIconDirty != 0L) {
                    dirtyFlags |= isNull ? 0x8000000000L : 0x4000000000L;
                }
                fifthIconVisibility = isNull ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xa10000L) != 0L) {
                LiveData detailFirst = viewModel != null ? viewModel.detailFirstText : null;
                updateLiveDataRegistration(16, detailFirst);
                detailFirstValue = detailFirst != null ? (String) detailFirst.getValue() : null;
            }
            if ((dirtyFlags & 0xa20000L) != 0L) {
                LiveData headText = viewModel != null ? viewModel.headText : null;
                updateLiveDataRegistration(17, headText);
                headTextValue = headText != null ? (String) headText.getValue() : null;
            }
            long profileDirty = dirtyFlags & 0xa40000L;
            if (profileDirty != 0L) {
                LiveData profileVisible = viewModel != null ? viewModel.profileVisible : null;
                updateLiveDataRegistration(18, profileVisible);
                // This follows the same null-to-false rule as exitVisible, so the profile view is
                // shown only when profileVisible holds true.
                boolean showProfile = ViewDataBinding.safeUnbox(profileVisible != null ? (Boolean) profileVisible.getValue() : null);
                if (profileDirty != 0L) {
                    dirtyFlags |= showProfile ? 0x80000000L : 0x40000000L;
                }
                profileVisibility = showProfile ? View.VISIBLE : View.GONE;
            }
            long bottomImageDirty = dirtyFlags & 0xa80000L;
            if (bottomImageDirty != 0L) {
                LiveData bottomImage = viewModel != null ? viewModel.bottomImage : null;
                updateLiveDataRegistration(19, bottomImage);
                bottomImageValue = bottomImage != null ? (String) bottomImage.getValue() : null;
                boolean isNull = bottomImageValue == null;
                boolean isNotNull = bottomImageValue != null;
                if (bottomImageDirty != 0L) {
                    dirtyFlags |= isNull ? 0x200000000L : 0x100000000L;
                }
                if ((dirtyFlags & 0xa80000L) != 0L) {
                    dirtyFlags |= isNotNull ? 0x20000000000L : 0x10000000000L;
                }
                // The image and the divider are shown alternately.
                bottomImageVisibility = isNull ? View.GONE : View.VISIBLE;
                // Example: a non-null bottomImage value gives image VISIBLE and divider GONE,
                // while null gives image GONE and divider VISIBLE.
                dividerVisibility = isNotNull ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xb00000L) != 0L) {
                LiveData infoThird = viewModel != null ? viewModel.infoThirdText : null;
                updateLiveDataRegistration(20, infoThird);
                infoThirdValue = infoThird != null ? (String) infoThird.getValue() : null;
            }
        }
        // The write phase mirrors the read phase mask for mask. A view is touched only when the
        // value it shows was recomputed in this pass.
        if ((dirtyFlags & 0xa10000L) != 0L) {
            TextViewBindingAdapter.setText(this.detailFirstView, detailFirstValue);
        }
        if ((dirtyFlags & 0xa00100L) != 0L) {
            TextViewBindingAdapter.setText(this.detailSecondView, detailSecondValue);
        }
        if ((dirtyFlags & 0xa00020L) != 0L) {
            TextViewBindingAdapter.setText(this.detailThirdView, detailThirdValue);
        }
        if ((dirtyFlags & 0xa00001L) != 0L) {
            TextViewBindingAdapter.setText(this.detailFourthView, detailFourthValue);
        }
        if ((dirtyFlags & 0xa00080L) != 0L) {
            TextViewBindingAdapter.setText(this.detailFifthView, detailFifthValue);
        }
        if ((dirtyFlags & 0xa02000L) != 0L) {
            TextViewBindingAdapter.setText(this.detailSixthView, detailSixthValue);
        }
        // The listeners depend on nothing observable, so they are attached only on a full rebind.
        // Which handler runs is decided at click time.
        if ((dirtyFlags & 0x800000L) != 0L) {
            this.profileView.setOnClickListener(profileClickListener);
            this.exitView.setOnClickListener(exitClickListener);
            this.settingsView.setOnClickListener(settingsClickListener);
        }
        if ((dirtyFlags & 0xa40000L) != 0L) {
            this.profileView.setVisibility(profileVisibility);
        }
        // The divider, the image load and the image visibility share one mask because all three
        // derive from bottomImageValue. loadImage is called before the visibility is set,
        // including when the value is null.
        if ((dirtyFlags & 0xa80000L) != 0L) {
            this.bottomDivider.setVisibility(dividerVisibility);
            DialogUtils.loadImage(this.bottomImageView, bottomImageValue);
            this.bottomImageView.setVisibility(bottomImageVisibility);
        }
        if ((dirtyFlags & 0xa00002L) != 0L) {
            this.exitView.setVisibility(exitVisibility);
        }
        if ((dirtyFlags & 0xa20000L) != 0L) {
            TextViewBindingAdapter.setText(this.headTextView, headTextValue);
        }
        if ((dirtyFlags & 0xa01000L) != 0L) {
            TextViewBindingAdapter.setText(this.memberNoView, memberNoText);
        }
        if ((dirtyFlags & 0xa00800L) != 0L) {
            TextViewBindingAdapter.setText(this.infoFirstView, infoFirstValue);
        }
        if ((dirtyFlags & 0xa04000L) != 0L) {
            TextViewBindingAdapter.setText(this.infoSecondView, infoSecondValue);
        }
        if ((dirtyFlags & 0xb00000L) != 0L) {
            TextViewBindingAdapter.setText(this.infoThirdView, infoThirdValue);
        }
        if ((dirtyFlags & 0xa00200L) != 0L) {
            TextViewBindingAdapter.setText(this.infoFourthView, infoFourthValue);
        }
        // The head image has no visibility binding. A null value still reaches loadImage, and the
        // view keeps whatever visibility it already had.
        if ((dirtyFlags & 0xa00400L) != 0L) {
            DialogUtils.loadImage(this.headImageView, headImageValue);
        }
        // Icons one to five are handled alike: load the image, then show or hide the view
        // according to the null test computed in the read phase.
        if ((dirtyFlags & 0xa00040L) != 0L) {
            DialogUtils.loadImage(this.firstIconView, firstIconValue);
            this.firstIconView.setVisibility(firstIconVisibility);
        }
        if ((dirtyFlags & 0xa00004L) != 0L) {
            DialogUtils.loadImage(this.secondIconView, secondIconValue);
            this.secondIconView.setVisibility(secondIconVisibility);
        }
        if ((dirtyFlags & 0xa00010L) != 0L) {
            DialogUtils.loadImage(this.thirdIconView, thirdIconValue);
            this.thirdIconView.setVisibility(thirdIconVisibility);
        }
        if ((dirtyFlags & 0xa00008L) != 0L) {
            DialogUtils.loadImage(this.fourthIconView, fourthIconValue);
            this.fourthIconView.setVisibility(fourthIconVisibility);
        }
        if ((dirtyFlags & 0xa08000L) != 0L) {
            DialogUtils.loadImage(this.fifthIconView, fifthIconValue);
            this.fifthIconView.setVisibility(fifthIconVisibility);
        }
    }

    /**
     * Dispatches on the listener id given in the constructor: 1 is profile, 2 is settings and 3 is
     * exit. The handler and model are read when the click happens, so changes made after binding
     * take effect without re-attaching listeners, and with no handler the click is dropped.
     * Profile and settings receive the current view model, which may be null; exit receives no
     * argument.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    MemberMeVm.ClickHandler handler = this.handler;
                    if (handler != null) {
                        handler.onExitClick();
                    }
                }
            } else {
                MemberMeVm viewModel = this.viewModel;
                MemberMeVm.ClickHandler handler = this.handler;
                if (handler != null) {
                    handler.onSettingsClick(viewModel);
                }
            }
        } else {
            MemberMeVm viewModel = this.viewModel;
            MemberMeVm.ClickHandler handler = this.handler;
            if (handler != null) {
                handler.onProfileClick(viewModel);
            }
        }
    }
}
