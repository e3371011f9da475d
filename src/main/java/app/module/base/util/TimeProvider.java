package app.module.base.util;

/**
 * The current time for checks against the server's dates.
 */
public class TimeProvider {

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
