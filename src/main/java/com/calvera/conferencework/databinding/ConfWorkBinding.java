package com.calvera.conferencework.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

/**
 * Base of the voting bindings: a change of any watched field binds all of the views again on the
 * next pass. Their variables are set through their setters; the module has no BR ids.
 */
public abstract class ConfWorkBinding extends ViewDataBinding {
    public boolean dirty;

    protected ConfWorkBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        dirty = true;
        return true;
    }

    /** Watches field in local field slot and answers its value. */
    public String text(int slot, LiveData<String> field) {
        updateLiveDataRegistration(slot, field);
        return field == null ? null : field.getValue();
    }

    public boolean flag(int slot, ObservableBoolean field) {
        updateRegistration(slot, field);
        return field != null && field.get();
    }
}
