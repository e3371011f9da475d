/*
 * Fills one learning row from a LearningItemVM: the title, date, sponsor, count and score texts,
 * seven flag-driven visibilities and the cover image. Each setter stores its variable and raises
 * its dirty bit, and executeBindings then takes the flags and redraws. The click handlers read
 * item, listener and position when the tap happens, so changing those needs no redraw.
 */
package com.calvera.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvera.learning.R;
import com.calvera.learning.mvvm.learning.list.adapter.LearningItemVM;
import com.google.android.flexbox.FlexboxLayout;

import app.shared.base.common.image.ImageLoader;

/**
 * Binds a LearningItemVM to learning_item_list. LiveData slots 0-13 are the row's values; dirty
 * bits 14-17 are the variables. The row opens the item, 去学习 the detail and 报名 the purchase,
 * each through the listener with the row's position. The price shows where both showPrice allow it.
 */
public class LearningItemListBindingImpl extends LearningItemListBinding {

    /**
     * Puts vip_container at index 11 of the array that mapBindings fills, which is where the
     * constructor reads it from.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vip_container, 11);
    }

    public final ImageView coverView;
    public final TextView titleView;
    public final TextView dateView;
    public final TextView sponsorView;
    public final TextView countView;
    public final TextView scoreView;
    public final TextView learnView;
    public final TextView applyView;
    public final TextView appliedView;
    public final TextView finishedView;
    public final TextView mukeView;
    public final TextView freeView;

    public LearningItemListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 15 entries, and the constructor reads indexes 1 to 14 from
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private LearningItemListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the LiveData slot count, for slots 0 to 13 read in executeBindings.
        super(bindingComponent, root, 14, (TextView) bindings[6], (FlexboxLayout) bindings[11]);
        coverView = (ImageView) bindings[1];
        titleView = (TextView) bindings[2];
        dateView = (TextView) bindings[3];
        sponsorView = (TextView) bindings[4];
        countView = (TextView) bindings[5];
        scoreView = (TextView) bindings[7];
        learnView = (TextView) bindings[8];
        applyView = (TextView) bindings[9];
        appliedView = (TextView) bindings[10];
        finishedView = (TextView) bindings[12];
        mukeView = (TextView) bindings[13];
        freeView = (TextView) bindings[14];
        for (int i = 1; i <= 14; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        // With no listener set, a tap does nothing. Position and item are read at tap time, not at
        // bind time.
        root.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position, item);
            }
        });
        learnView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDetailClick(position, item);
            }
        });
        applyView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBuyClick(position, item);
            }
        });
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 47 item, 48 listener, 49 position, 50 showPrice
        if (47 == variableId) {
            setItem((LearningItemVM) variable);
        } else if (48 == variableId) {
            setListener((LearningItemVM.ItemListener) variable);
        } else if (49 == variableId) {
            setPosition((Integer) variable);
        } else if (50 == variableId) {
            setShowPrice((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(LearningItemVM item) {
        this.item = item;
        // 0x4000 is bit 14, the item bit. The setters below use 0x8000, 0x10000 and 0x20000, which
        // are bits 15 to 17.
        dirty(0x4000L);
    }

    @Override
    public void setListener(LearningItemVM.ItemListener listener) {
        this.listener = listener;
        dirty(0x8000L);
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        dirty(0x10000L);
    }

    @Override
    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
        dirty(0x20000L);
    }

    @Override
    protected void executeBindings() {
        long flags = takeFlags();
        // 0x18000 covers the listener and position bits. If only those changed there is nothing to
        // redraw, because the handlers read them directly. For example, setPosition alone leaves
        // flags at 0x10000; masking gives 0, so the method returns early.
        if ((flags & ~0x18000L) == 0L) {
            return;
        }
        LearningItemVM vm = item;
        String cover = value(0, vm != null ? vm.cover : null);
        TextViewBindingAdapter.setText(titleView, value(1, vm != null ? vm.titleText : null));
        TextViewBindingAdapter.setText(dateView, value(2, vm != null ? vm.dateRange : null));
        TextViewBindingAdapter.setText(sponsorView, value(3, vm != null ? vm.sponsorText : null));
        TextViewBindingAdapter.setText(countView, value(4, vm != null ? vm.learningCountText : null));
        String scoreType = value(5, vm != null ? vm.scoreText : null);
        String score = value(6, vm != null ? vm.priceText : null);
        // With no item the text is cleared. Otherwise the score text comes first and the price
        // text follows, so "学分" and "2" become "学分2".
        TextViewBindingAdapter.setText(scoreView, vm != null ? scoreType + score : null);
        // isTrue counts a null value as false, so a flag with no value hides its view. GONE is
        // used, so a hidden view takes no space.
        learnView.setVisibility(isTrue(value(7, vm != null ? vm.canLearn : null)) ? View.VISIBLE : View.GONE);
        applyView.setVisibility(isTrue(value(8, vm != null ? vm.canApply : null)) ? View.VISIBLE : View.GONE);
        appliedView.setVisibility(isTrue(value(9, vm != null ? vm.applied : null)) ? View.VISIBLE : View.GONE);
        finishedView.setVisibility(isTrue(value(10, vm != null ? vm.finishedFlag : null)) ? View.VISIBLE : View.GONE);
        mukeView.setVisibility(isTrue(value(11, vm != null ? vm.isMuke : null)) ? View.VISIBLE : View.GONE);
        freeView.setVisibility(isTrue(value(12, vm != null ? vm.isFree : null)) ? View.VISIBLE : View.GONE);
        // The price shows only when both the showPrice variable and the item's own showPrice flag
        // are true. Either one being false hides it.
        priceView.setVisibility(showPrice && isTrue(value(13, vm != null ? vm.showPrice : null)) ? View.VISIBLE : View.GONE);
        // The image reloads only when the item (0x4000) or cover slot 0 (0x0001) changed. For
        // example, a change only in slot 2 (0x0004) redraws the texts but leaves the image alone.
        if ((flags & 0x4001L) != 0L) {
            ImageLoader.getInstance().displayImage(cover, coverView);
        }
    }

    /**
     * Null and Boolean.FALSE both give false; only Boolean.TRUE gives true.
     */
    public static boolean isTrue(Object value) {
        return Boolean.TRUE.equals(value);
    }
}
