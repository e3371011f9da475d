package core.app.base.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import base.image.ImageHelper;

/**
 * Small view helpers shared by the modules; the other packages' DialogUtils classes extend it.
 */
public class DialogUtils {

    /** Colours the first occurrence of text in span and hands span back. */
    public static SpannableString applyColor(String text, int color, SpannableString span) {
        int start = TextUtils.isEmpty(text) ? -1 : span.toString().indexOf(text);
        if (start >= 0) {
            span.setSpan(new ForegroundColorSpan(color), start, start + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /** Shows the image at url (http, file:// or drawable://) in imageView. */
    public static void loadImage(ImageView imageView, String url) {
        ImageHelper.getInstance().display(url, imageView, null);
    }
}
