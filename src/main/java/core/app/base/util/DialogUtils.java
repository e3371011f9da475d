package core.app.base.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.calvera.baselibrary.tools.permission.PermissionActivity;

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
}
