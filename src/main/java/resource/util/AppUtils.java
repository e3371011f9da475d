/*
 * Asks the package manager for a package's info and turns the lookup's outcome into a boolean.
 */
package resource.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the apps on the device.
 */
public class AppUtils {

    public static boolean isInstalled(Context context, String packName) {
        try {
            context.getPackageManager().getPackageInfo(packName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
