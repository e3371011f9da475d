package core.app.base.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * Lays a screen under a transparent status bar with dark status icons. The other packages'
 * StatusBarHelper classes extend it.
 */
public class StatusBarHelper {

    /** A given view is pushed down by the status bar's height. */
    public static void setTransparent(Activity activity, View offsetView) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        applyOffset(activity, offsetView);
    }

    public static void setLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void applyStyle(Activity activity) {
        if (activity != null) {
            setTransparent(activity, null);
            setLightMode(activity);
        }
    }

    public static void applyOffset(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }
}
