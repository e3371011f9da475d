package core.app.base.util;

import android.app.Activity;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.calvera.baseresource.view.dialog.SimpleDialogFragment;

/**
 * Dialog helpers of the app. The other packages' DialogUtils classes extend it.
 */
public class DialogUtils {

    /** Asks to confirm message (确定 / 取消) and tells listener the answer. */
    public static void showConfirmDialog(Activity activity, String message, SimpleDialogFragment.OnDialogClickListener listener) {
        SimpleDialogFragment dialog = new SimpleDialogFragment();
        dialog.message = message;
        dialog.listener = listener;
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "confirm");
    }

    /** Dims the activity's window behind a popup (1 is no dimming). */
    public static void setBackgroundAlpha(float alpha, Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
