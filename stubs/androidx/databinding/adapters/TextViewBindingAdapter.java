// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (databinding-adapters, served by no registry here).
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets text unless the view shows it already (null counts as empty), so an edit keeps its cursor. */
    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(text == null ? "" : text, view.getText())) {
            view.setText(text);
        }
    }
}
