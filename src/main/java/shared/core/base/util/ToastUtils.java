package shared.core.base.util;

/**
 * The conference modules' name for base.util.ToastUtils.
 */
public class ToastUtils extends base.util.ToastUtils {
}
