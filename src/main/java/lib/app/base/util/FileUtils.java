package lib.app.base.util;

import java.util.Locale;

/**
 * Files the app reads.
 */
public class FileUtils {

    /** True when the path is missing or names no image file that Android decodes. */
    public static boolean isUnsupportedImage(String path) {
        return path == null || !path.toLowerCase(Locale.ROOT).matches(".*\\.(jpe?g|png|bmp|gif|webp)");
    }
}
