package app.core.base.util;

/**
 * The home module's name for core.app.base.util.StatusBarHelper.
 */
public class StatusBarHelper extends core.app.base.util.StatusBarHelper {
}
