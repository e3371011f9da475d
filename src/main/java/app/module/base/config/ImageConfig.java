package app.module.base.config;

import android.content.Context;

import java.io.File;

/**
 * Where the app keeps its image files.
 */
public class ImageConfig {

    /** A folder of the app's (external, else internal) cache, created when missing. */
    public static String getCacheDirPath(Context context, String name) {
        File root = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(root, name);
        dir.mkdirs();
        return dir.getPath();
    }
}
