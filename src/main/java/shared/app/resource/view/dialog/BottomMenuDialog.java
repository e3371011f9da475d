/*
 * Builds a one-item AlertDialog once, in the constructor. Tapping the item calls onPickPhoto, and
 * the negative button only closes the dialog. show pins the window to the bottom of the screen
 * before displaying it.
 */
package shared.app.resource.view.dialog;

import android.app.Activity;
import android.view.Gravity;

import androidx.appcompat.app.AlertDialog;

/**
 * The photo menu at the bottom of the screen: 从相册选择 or 取消.
 */
public class BottomMenuDialog {

    public interface OnMenuClickListener {
        void onPickPhoto();
    }

    public final AlertDialog dialog;

    public BottomMenuDialog(Activity activity, final OnMenuClickListener listener) {
        dialog = new AlertDialog.Builder(activity)
                .setItems(new String[]{"从相册选择"}, (d, which) -> listener.onPickPhoto())
                .setNegativeButton("取消", null)
                .create();
    }

    public void show() {
        // The dialog was already created in the constructor, so its window can be given bottom
        // gravity before it appears.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }
}
