package com.calvera.bind.base.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

/**
 * Base of the hand-written bindings: dirty bits, 1 << slot for a changed local field, higher bits
 * as each binding names them; invalidateAll sets them all. Without BR ids, setVariable sets nothing.
 */
public abstract class BaseBinding extends ViewDataBinding {
    public long dirtyFlags = -1L;

    protected BaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return dirtyFlags != 0;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = -1L;
        }
        requestRebind();
    }

    public void dirty(long flag) {
        synchronized (this) {
            dirtyFlags |= flag;
        }
        requestRebind();
    }

    /** Answers the dirty bits and clears them; executeBindings starts with it. */
    public synchronized long takeFlags() {
        long flags = dirtyFlags;
        dirtyFlags = 0L;
        return flags;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /** Watches data in slot and reads its value. */
    public <T> T value(int slot, LiveData<T> data) {
        updateLiveDataRegistration(slot, data);
        return data != null ? data.getValue() : null;
    }

    public boolean flag(int slot, ObservableBoolean field) {
        updateRegistration(slot, field);
        return field != null && field.get();
    }
}
