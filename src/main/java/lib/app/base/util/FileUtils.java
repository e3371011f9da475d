package lib.app.base.util;

/**
 * The lib.app name of shared.app.base.utils.FileUtils.
 */
public class FileUtils extends shared.app.base.utils.FileUtils {
}
