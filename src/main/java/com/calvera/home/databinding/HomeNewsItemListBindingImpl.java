/*
 * Binds one news row. setVm marks the binding dirty, and executeBindings copies the title, source
 * and date into the texts. The root view's click reads the listener and the view model at tap time
 * and passes the news id on. setListener only stores the listener, since nothing drawn depends on
 * it.
 */
package com.calvera.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calvera.home.ui.main.NewsVM;

public class HomeNewsItemListBindingImpl extends HomeNewsItemListBinding {

    /**
     * The row's root view, slot 0, which carries the row click.
     */
    @NonNull
    public final View mboundView0;

    public HomeNewsItemListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 to 3 the bound texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private HomeNewsItemListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.sourceText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // The row reads the listener and the news at the tap, so a tap before either is set does nothing.
        this.mboundView0.setOnClickListener(v -> {
            NewsVM.NewsItemListener listener = this.listener;
            NewsVM vm = this.vm;
            if (listener != null && vm != null) {
                // Only the news id is passed on, and vm.news must be set by the time of the tap.
                listener.onNewsDetailClick(vm.news.getId());
            }
        });
        invalidateAll();
    }

    @Override
    public void setVm(@Nullable NewsVM vm) {
        this.vm = vm;
        // The texts depend on vm, so setting it marks the binding dirty.
        dirty(0x1L);
    }

    @Override
    public void setListener(@Nullable NewsVM.NewsItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        NewsVM vm = this.vm;
        // A null vm empties all three texts.
        this.titleText.setText(vm == null ? null : vm.title);
        this.sourceText.setText(vm == null ? null : vm.source);
        this.dateText.setText(vm == null ? null : vm.date);
    }
}
