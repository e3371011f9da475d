package lib.app.base.config;

/**
 * The lib.app name of base.common.UserHelper.
 */
public class UserHelper extends base.common.UserHelper {
}
