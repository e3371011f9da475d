package lib.core.base.util;

/**
 * The member module's name for base.util.ToastUtils.
 */
public class ToastUtils extends base.util.ToastUtils {
}
