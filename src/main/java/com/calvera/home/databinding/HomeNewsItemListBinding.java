/*
 * Holds one news row's three text views, fixed at construction, plus the NewsVM and
 * NewsItemListener variables that the subclass fills through the abstract setters.
 */
package com.calvera.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calvera.bind.base.binding.BaseBinding;
import com.calvera.home.ui.main.NewsVM;

/**
 * Binding of home_news_item_list: one news row (title, source, date); a tap opens the news.
 */
public abstract class HomeNewsItemListBinding extends BaseBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView sourceText;
    @NonNull
    public final TextView dateText;
    /**
     * With a null vm, the Impl clears all three texts.
     */
    @Nullable
    public NewsVM vm;
    /**
     * Read only when the row is tapped, so setting it needs no rebind.
     */
    @Nullable
    public NewsVM.NewsItemListener listener;

    protected HomeNewsItemListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView titleText, TextView sourceText, TextView dateText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.sourceText = sourceText;
        this.dateText = dateText;
    }

    public abstract void setVm(@Nullable NewsVM vm);

    public abstract void setListener(@Nullable NewsVM.NewsItemListener listener);
}
