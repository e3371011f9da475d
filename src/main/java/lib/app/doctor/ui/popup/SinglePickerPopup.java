/*
 * A one-level picker: T serves as both parent and child type, and childrenOf keeps its null
 * default, so every tap goes straight to the listener.
 */
package lib.app.doctor.ui.popup;

import android.app.Activity;
import android.content.Context;

import java.util.List;

/**
 * A {@link PickerPopup} of one level.
 */
public class SinglePickerPopup<T> extends PickerPopup<T, T> {

    public SinglePickerPopup(Context context, Activity activity, int width, int height) {
        super(context, activity, width, height);
    }

    /**
     * Only a shorter name for showLinkage on the same items.
     */
    public void show(List<T> items, OnPickListener listener) {
        showLinkage(items, listener);
    }
}
