package lib.app.base.config;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The screen's size and density in pixels, and the folders where the app keeps its image files.
 */
public class ImageConfig extends app.module.base.config.ImageConfig {
    public static final DisplayMetrics METRICS = Resources.getSystem().getDisplayMetrics();
    public static float density = METRICS.density;
    public static int screenWidth = METRICS.widthPixels;
    public static int screenHeight = METRICS.heightPixels;

    public static String getCachePath(Context context, String name) {
        return getCacheDirPath(context, name);
    }
}
