package base.util;

import java.text.DecimalFormat;

/**
 * Number formatting for display.
 */
public class NumberUtils {

    /** At most two decimals, none when they are zero: 1.5, 2, 0.33. */
    public static String format(float number) {
        return new DecimalFormat("0.##").format(number);
    }
}
