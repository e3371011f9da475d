package lib.app.base.util;

/**
 * The toast helper under this package's name; the work is done by base.util.ToastUtils.
 */
public class ToastUtils extends base.util.ToastUtils {
}
