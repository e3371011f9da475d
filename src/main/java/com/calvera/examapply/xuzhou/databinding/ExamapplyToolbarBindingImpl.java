/*
 * Binds the toolbar. executeBindings reads the title and the right text from the ToolbarVM's
 * observable fields and registers both, so later changes cause a rebind. It also hides the right
 * text when that text is empty. Setting a new ToolbarVM sets its dirty bit and asks for a rebind.
 * The listener is only stored and is read when the right text is tapped.
 */
package com.calvera.examapply.xuzhou.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import shared.app.bind.base.toolbar.ToolbarVM;
import shared.app.bind.base.toolbar.listener.ActionListener;

public class ExamapplyToolbarBindingImpl extends ExamapplyToolbarBinding {

    public static final int VARIABLE_TOOLBAR_VM = 1;
    public static final int VARIABLE_LISTENER = 2;
    // dirtyFlags: 0x1 title, 0x2 rightText, 0x4 toolbarVM, 0x8 listener

    public ExamapplyToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, then the title text, then the right text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ExamapplyToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, which updateRegistration uses as 0 for the
        // title and 1 for the right text.
        super(bindingComponent, root, 2, (TextView) bindings[1], (TextView) bindings[2]);
        this.titleText.setTag(null);
        this.rightText.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The click reads the listener at click time; with none set it is dropped.
        this.rightText.setOnClickListener(v -> {
            ActionListener handler = this.listener;
            if (handler != null) {
                handler.onRightAction();
            }
        });
        invalidateAll();
    }

    @Override
    public void setToolbarVM(@Nullable ToolbarVM toolbarVM) {
        this.toolbarVM = toolbarVM;
        dirty(0x4L);
    }

    @Override
    public void setListener(@Nullable ActionListener listener) {
        this.listener = listener;
        // Only the bit is set and no rebind is requested; the mask in executeBindings leaves 0x8
        // out anyway.
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (VARIABLE_TOOLBAR_VM == variableId) {
            setToolbarVM((ToolbarVM) variable);
        } else if (VARIABLE_LISTENER == variableId) {
            setListener((ActionListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The mask 0x17 omits the listener bit, so flags of 0x8 alone give 0 and the method
        // returns without touching the views.
        if ((takeFlags() & 0x17L) == 0L) {
            return;
        }
        ToolbarVM vm = this.toolbarVM;
        ObservableField<String> title = vm != null ? vm.title : null;
        ObservableField<String> right = vm != null ? vm.rightText : null;
        // Re-registering after a ToolbarVM change stops the old fields from triggering rebinds,
        // and a null field unregisters the slot.
        updateRegistration(0, title);
        updateRegistration(1, right);
        TextViewBindingAdapter.setText(titleText, title != null ? title.get() : null);
        String rightValue = right != null ? right.get() : null;
        TextViewBindingAdapter.setText(rightText, rightValue);
        // A null or empty right text hides the view, so an empty string gives GONE and leaves no
        // tap target.
        rightText.setVisibility(rightValue == null || rightValue.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
