package app.shared.base.util;

/**
 * The learning module's name for core.app.base.util.DialogUtils.
 */
public class DialogUtils extends core.app.base.util.DialogUtils {
}
