/*
 * Abstract binding for one learning row. It exposes the two views the row keeps named, the price
 * text and the VIP flexbox, and holds the four variables item, listener, position and showPrice.
 * The implementing subclass defines each setter to store its value and mark it dirty.
 */
package com.calvera.learning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.calvera.bind.base.binding.BaseBinding;
import com.calvera.learning.mvvm.learning.list.adapter.LearningItemVM;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding of learning_item_list: one learning row with its price and VIP icons.
 */
public abstract class LearningItemListBinding extends BaseBinding {
    public final TextView priceView;
    public final FlexboxLayout vipContainer;
    public LearningItemVM item;
    public LearningItemVM.ItemListener listener;
    public int position;
    public boolean showPrice;

    /**
     * localFieldCount goes straight to BaseBinding. The subclass passes 14, one for each LiveData
     * slot it reads.
     */
    protected LearningItemListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                      TextView priceView, FlexboxLayout vipContainer) {
        super(bindingComponent, root, localFieldCount);
        this.priceView = priceView;
        this.vipContainer = vipContainer;
    }

    public abstract void setItem(LearningItemVM item);

    public abstract void setListener(LearningItemVM.ItemListener listener);

    public abstract void setPosition(int position);

    public abstract void setShowPrice(boolean showPrice);
}
