package core.app.base.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.calvera.baselibrary.tools.permission.PermissionActivity;
import com.calvera.baseresource.view.dialog.SimpleDialogFragment;

/**
 * The app's dialogs and permission prompts. The other packages' DialogUtils classes extend it.
 */
public class DialogUtils {

    /**
     * Answers at once when every permission is granted already; otherwise PermissionActivity asks
     * the user and answers the callback.
     */
    public static void requestPermission(Activity activity, PermissionActivity.PermissionCallback callback, String rationale, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                PermissionActivity.callback = callback;
                activity.startActivity(new Intent(activity, PermissionActivity.class)
                        .putExtra(PermissionActivity.PERMISSIONS, permissions)
                        .putExtra(PermissionActivity.RATIONALE, rationale));
                return;
            }
        }
        callback.onPermissionGranted();
    }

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
