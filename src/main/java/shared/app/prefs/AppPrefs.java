/*
 * Reads launch bookkeeping from one private SharedPreferences file, which is opened on first use
 * and cached in a static field that both getters go through. getCurrentVersionName asks the
 * package manager instead and returns null when the lookup fails.
 */
package shared.app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

/**
 * The launch's "config_base" preferences: the use count and the version name saved at a launch.
 */
public class AppPrefs {

    /**
     * While set, later calls return this instance whatever context they pass. Setting it back to
     * null makes the next get reopen the file.
     */
    public static SharedPreferences preferences;

    public static SharedPreferences get(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences("config_base", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public static int getUseCount(Context context) {
        // Returns 0 when the key has never been written, which is the case before any launch has
        // been counted.
        return get(context).getInt("use_count_v2", 0);
    }

    public static String getSavedVersionName(Context context) {
        return get(context).getString("version_name", null);
    }

    public static String getCurrentVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
