package app.core.base.util;

/**
 * The home module's name for base.util.ToastUtils.
 */
public class ToastUtils extends base.util.ToastUtils {
}
