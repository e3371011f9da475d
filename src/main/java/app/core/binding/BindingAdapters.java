package app.core.binding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * Binding adapters shared by the modules' layouts.
 */
public class BindingAdapters {
    /**
     * Shows drawable left of the text and colours the text with color ("#RRGGBB").
     */
    public static void setDrawableAndColor(TextView view, Drawable drawable, String color) {
        view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        view.setTextColor(Color.parseColor(color));
    }
}
