package app.module.base.util;

/**
 * The dialog and device helpers under the name the module code uses (see core.app.base.util.DialogUtils).
 */
public class DialogUtils extends core.app.base.util.DialogUtils {
}
