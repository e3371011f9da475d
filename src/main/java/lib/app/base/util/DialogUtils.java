package lib.app.base.util;

/**
 * The lib.app name of {@link core.app.base.util.DialogUtils}.
 */
public class DialogUtils extends core.app.base.util.DialogUtils {
}
