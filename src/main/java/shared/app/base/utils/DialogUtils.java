package shared.app.base.utils;

/**
 * The shared.app name of {@link core.app.base.util.DialogUtils}.
 */
public class DialogUtils extends core.app.base.util.DialogUtils {
}
