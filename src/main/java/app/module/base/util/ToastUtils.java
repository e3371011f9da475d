package app.module.base.util;

/**
 * The app's toasts under the name the module code uses (see base.util.ToastUtils).
 */
public class ToastUtils extends base.util.ToastUtils {
}
