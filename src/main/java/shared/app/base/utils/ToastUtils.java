package shared.app.base.utils;

/**
 * The shared.app name of {@link base.util.ToastUtils}.
 */
public class ToastUtils extends base.util.ToastUtils {
}
