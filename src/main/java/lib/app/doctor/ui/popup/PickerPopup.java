package lib.app.doctor.ui.popup;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import lib.app.base.widget.ListPopup;

/**
 * Picks an item of a two-level list: the parents are listed first; tapping a parent that has
 * children lists them, and the item finally tapped goes to the listener.
 */
public class PickerPopup<T, C> extends ListPopup<Object> {

    public interface OnPickListener {
        void onPick(Object picked);
    }

    public PickerPopup(Context context, Activity activity, int width, int height) {
        super(activity, width, height);
    }

    /** The parent's children; none by default. */
    public List<C> childrenOf(T parent) {
        return null;
    }

    @SuppressWarnings("unchecked")
    public void showLinkage(List<T> parents, final OnPickListener listener) {
        show((List<Object>) parents, selected -> {
            List<C> children = childrenOf((T) selected);
            if (children == null || children.isEmpty()) {
                listener.onPick(selected);
            } else {
                show((List<Object>) children, listener::onPick);
            }
        });
    }
}
