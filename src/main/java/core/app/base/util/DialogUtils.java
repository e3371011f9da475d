package core.app.base.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.calvera.baselibrary.tools.permission.PermissionActivity;
import com.calvera.baseresource.view.dialog.SimpleDialogFragment;

import base.image.ImageHelper;

/**
 * The app's dialogs, permission prompts and small view helpers. The other packages' DialogUtils classes extend it.
 */
public class DialogUtils {

    /**
     * Answers at once when every permission is granted already; otherwise PermissionActivity asks
     * the user and answers the callback.
     */
    public static void requestPermission(Activity activity, PermissionActivity.PermissionCallback callback, String rationale, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                PermissionActivity.callback = callback;
                activity.startActivity(new Intent(activity, PermissionActivity.class)
                        .putExtra(PermissionActivity.PERMISSIONS, permissions)
                        .putExtra(PermissionActivity.RATIONALE, rationale));
                return;
            }
        }
        callback.onPermissionGranted();
    }

    /** Asks to confirm message (确定 / 取消) and tells listener the answer. */
    public static void showConfirmDialog(Activity activity, String message, SimpleDialogFragment.OnDialogClickListener listener) {
        SimpleDialogFragment dialog = new SimpleDialogFragment();
        dialog.message = message;
        dialog.listener = listener;
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "confirm");
    }

    /** Dims the activity's window behind a popup (1 is no dimming). */
    public static void setBackgroundAlpha(float alpha, Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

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
