package lib.app.base.config;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.io.File;

/**
 * The screen's size and density in pixels, and the folders where the app keeps its image files.
 */
public class ImageConfig {
    public static final DisplayMetrics METRICS = Resources.getSystem().getDisplayMetrics();
    public static float density = METRICS.density;
    public static int screenWidth = METRICS.widthPixels;
    public static int screenHeight = METRICS.heightPixels;

    /** A folder of the app's (external, else internal) cache, created when missing. */
    public static String getCachePath(Context context, String name) {
        File root = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(root, name);
        dir.mkdirs();
        return dir.getPath();
    }
}
