/*
 * Formats a count of seconds as hours, minutes and seconds, each padded to at least two digits.
 */
package app.module.conference.util;

import java.util.Locale;

/**
 * Watch times as text.
 */
public class TimeFormatUtils {

    /** 3725 -> "01:02:05". */
    public static String formatSeconds(int seconds) {
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
