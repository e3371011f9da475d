/*
 * Keeps the system display density, read once when the class loads.
 */
package base.common.core.display;

import android.content.res.Resources;

/**
 * The screen's display metrics.
 */
public class DisplayInfo {
    public static float density = Resources.getSystem().getDisplayMetrics().density;
}
