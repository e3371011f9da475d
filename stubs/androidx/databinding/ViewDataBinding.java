// Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime, served by no registry here).
package androidx.databinding;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Base of the *BindingImpl classes: finds their views, watches the LiveData and Observable values
 * they read and runs executeBindings again when one of them changes.
 */
public abstract class ViewDataBinding extends BaseObservable {
    public final View root;
    public LifecycleOwner lifecycleOwner;
    /** One per local field id: the source executeBindings registered there, and its observer. */
    public final FieldListener[] listeners;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean rebindPosted;
    public final Runnable rebind = () -> {
        rebindPosted = false;
        executePendingBindings();
    };

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.listeners = new FieldListener[localFieldCount];
    }

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    /** Marks the dirty flag of the changed field; true means the views must be bound again. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public View getRoot() {
        return root;
    }

    /** Lets DataBindingUtil.getBinding find this binding from its root view. */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /** Binds at once the values that changed since the last pass. */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Binds on the main thread's next turn; executePendingBindings does it now. */
    protected void requestRebind() {
        if (!rebindPosted) {
            rebindPosted = true;
            handler.post(rebind);
        }
    }

    /** LiveData is observed only while a lifecycle owner is set, as long as that owner is started. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        for (FieldListener listener : listeners) {
            if (listener != null) {
                listener.stop();
            }
        }
        lifecycleOwner = owner;
        for (FieldListener listener : listeners) {
            if (listener != null) {
                listener.start();
            }
        }
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        return updateSource(localFieldId, observable);
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateSource(localFieldId, observable);
    }

    /** Observes source in place of what localFieldId watched before; false if it is the same. */
    private boolean updateSource(int localFieldId, Object source) {
        FieldListener old = listeners[localFieldId];
        if (old == null ? source == null : old.source == source) {
            return false;
        }
        if (old != null) {
            old.stop();
        }
        listeners[localFieldId] = source == null ? null : new FieldListener(localFieldId, source);
        if (source != null) {
            listeners[localFieldId].start();
        }
        return true;
    }

    public class FieldListener extends Observable.OnPropertyChangedCallback implements Observer<Object> {
        public final int localFieldId;
        public final Object source;

        FieldListener(int localFieldId, Object source) {
            this.localFieldId = localFieldId;
            this.source = source;
        }

        void start() {
            if (source instanceof Observable) {
                ((Observable) source).addOnPropertyChangedCallback(this);
            } else if (lifecycleOwner != null) {
                ((LiveData<?>) source).observe(lifecycleOwner, this);
            }
        }

        void stop() {
            if (source instanceof Observable) {
                ((Observable) source).removeOnPropertyChangedCallback(this);
            } else {
                ((LiveData<?>) source).removeObserver(this);
            }
        }

        @Override
        public void onChanged(Object value) {
            changed(0);
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            changed(propertyId);
        }

        void changed(int fieldId) {
            if (onFieldChange(localFieldId, source, fieldId)) {
                requestRebind();
            }
        }
    }

    /**
     * Finds the bound views below root: the root (tag layout/name_0) and every view tagged
     * binding_n go to slot n, a view whose id viewsWithIds holds goes to that slot. Included
     * layouts are not used in this project, so includes is always null.
     */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (isRoot && tag instanceof String && ((String) tag).startsWith("layout/")) {
            index = Integer.parseInt(((String) tag).substring(((String) tag).lastIndexOf('_') + 1));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static Drawable getDrawableFromResource(View view, int resourceId) {
        return view.getContext().getDrawable(resourceId);
    }
}
