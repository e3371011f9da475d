package core.app.base.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.calvera.baselibrary.tools.permission.PermissionActivity;
import com.calvera.baseresource.view.dialog.SimpleDialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import base.image.ImageHelper;

/**
 * The app's dialogs, permission prompts, and helpers around images and the device. The other
 * packages' DialogUtils classes extend it.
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
    public static SpannableString highlight(String text, int color, SpannableString span) {
        int start = TextUtils.isEmpty(text) ? -1 : span.toString().indexOf(text);
        if (start >= 0) {
            span.setSpan(new ForegroundColorSpan(color), start, start + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /** True when the camera may be used; else asks for it and answers false. */
    public static boolean checkCameraPermission(Activity activity) {
        return checkPermission(activity, Manifest.permission.CAMERA);
    }

    /** True when the photo album may be read; else asks for it and answers false. */
    public static boolean checkAlbumPermission(Activity activity) {
        return checkPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static boolean checkPermission(Activity activity, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, 0);
        return false;
    }

    /** 0: no network, 1: wifi, 2: another (mobile) network. */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    /**
     * Writes the image at most 1280 px on its long side as a JPEG in the cache and answers its
     * path; with rotate, a camera photo is first turned upright by its EXIF orientation.
     */
    public static String compressImage(String path, Context context, boolean rotate) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        if (rotate) {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
        }
        File out = new File(context.getCacheDir(), "compressed_" + new File(path).getName());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        }
        return out.getPath();
    }

    /** The learning rows' name for highlight. */
    public static SpannableString applyColor(String text, int color, SpannableString span) {
        return highlight(text, color, span);
    }

    /** Shows the image at url (http, file:// or drawable://) in imageView. */
    public static void loadImage(ImageView imageView, String url) {
        ImageHelper.getInstance().display(url, imageView, null);
    }
}
