/*
 * Wraps a titled two-item AlertDialog that is built once. A tap passes the item's index, 0 or 1,
 * straight to the listener, and the list closes itself after the tap.
 */
package shared.app.resource.view.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * Picks a gender: position 0 is 男, 1 is 女.
 */
public class GenderPickerDialog {

    public interface OnItemSelectListener {
        void onItemSelect(int position);
    }

    public final AlertDialog dialog;

    public GenderPickerDialog(Activity activity, final OnItemSelectListener listener) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle("选择性别")
                .setItems(new String[]{"男", "女"}, (d, which) -> listener.onItemSelect(which))
                .create();
    }

    public void show() {
        dialog.show();
    }
}
