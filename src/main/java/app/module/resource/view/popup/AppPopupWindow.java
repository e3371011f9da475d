/*
 * A popup base class. The subclass supplies the content, and callers set size ratios and gravity
 * through chainable setters. showWithDim builds the content, sizes it against the screen, dims the
 * host activity and shows the popup over the decor view. However the popup closes, the dismiss
 * listener restores the host's full opacity.
 */
package app.module.resource.view.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.module.base.util.DialogUtils;

/**
 * A popup over its activity. The subclass builds the content when it is shown; the size is a
 * share of the screen (0 wraps the content), and the activity is dimmed until it closes.
 */
public abstract class AppPopupWindow extends PopupWindow {
    public final Activity hostActivity;
    public float widthRatio;
    public float heightRatio;
    public int gravity = Gravity.CENTER;

    public AppPopupWindow(Activity activity) {
        super(activity);
        this.hostActivity = activity;
        // Focusable, outside-touchable and with a background set, the popup can be closed by an
        // outside tap or back, which still runs the dismiss listener.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                DialogUtils.setBackgroundAlpha(1f, hostActivity);
            }
        });
    }

    public abstract View createContentView();

    public AppPopupWindow setSizeRatio(float widthRatio, float heightRatio) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        return this;
    }

    public AppPopupWindow setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public void showWithDim(float alpha) {
        // The content is rebuilt on every show, so each show gets a fresh view.
        setContentView(createContentView());
        DisplayMetrics metrics = hostActivity.getResources().getDisplayMetrics();
        // A ratio of 0 or below wraps the content; for example, 0.8 on a 1080-pixel-wide screen
        // gives 864 pixels.
        setWidth(widthRatio > 0 ? (int) (metrics.widthPixels * widthRatio) : ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(heightRatio > 0 ? (int) (metrics.heightPixels * heightRatio) : ViewGroup.LayoutParams.WRAP_CONTENT);
        DialogUtils.setBackgroundAlpha(alpha, hostActivity);
        showAtLocation(hostActivity.getWindow().getDecorView(), gravity, 0, 0);
    }
}
