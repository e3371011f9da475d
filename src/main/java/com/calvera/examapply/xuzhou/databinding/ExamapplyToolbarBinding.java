/*
 * Declares the toolbar binding's two text views, fixed at construction, and its two public
 * variables, the ToolbarVM and the ActionListener, which a subclass fills through the abstract
 * setters.
 */
package com.calvera.examapply.xuzhou.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calvera.bind.base.binding.BaseBinding;

import shared.app.bind.base.toolbar.ToolbarVM;
import shared.app.bind.base.toolbar.listener.ActionListener;

/**
 * Binding of examapply_toolbar: the title and the right action of the module's screens.
 */
public abstract class ExamapplyToolbarBinding extends BaseBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView rightText;
    /**
     * Either variable may be null; the subclass then shows no title text and ignores a tap on the
     * right text.
     */
    @Nullable
    public ToolbarVM toolbarVM;
    @Nullable
    public ActionListener listener;

    protected ExamapplyToolbarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView titleText, TextView rightText) {
        // localFieldCount is passed through unchanged; the subclass gives 2, one per observed
        // text.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.rightText = rightText;
    }

    public abstract void setToolbarVM(@Nullable ToolbarVM toolbarVM);

    public abstract void setListener(@Nullable ActionListener listener);
}
