package lib.app.base.widget;

import android.app.Activity;

/**
 * A {@link ListPopup} to choose one of several options.
 */
public class SelectPopup<T> extends ListPopup<T> {

    public SelectPopup(Activity activity, int width, int height) {
        super(activity, width, height);
    }
}
