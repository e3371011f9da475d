package base.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shows a toast; duration is Toast.LENGTH_SHORT (0) or LENGTH_LONG (1). Empty text shows nothing.
 * The other packages' ToastUtils classes extend it.
 */
public class ToastUtils {

    public static void show(Context context, CharSequence text, int duration) {
        if (context != null && !TextUtils.isEmpty(text)) {
            Toast.makeText(context, text, duration).show();
        }
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        show(context, text, duration);
    }
}
