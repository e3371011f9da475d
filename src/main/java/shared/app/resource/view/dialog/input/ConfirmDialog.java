package shared.app.resource.view.dialog.input;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks for one line of text: a title, an edit field (its content, hint and input type) and a
 * confirm button that hands the text, as typed, to the listener.
 */
public class ConfirmDialog extends AlertDialog implements PickerDialog {

    /** What the dialog shows and whom it tells. */
    public static class PickerDialogImpl {
        public final Activity activity;
        public String title;
        public String confirmText = "确定";
        public String content;
        public String hint;
        public int inputType;
        public PickerDialog.OnInputListener listener;

        public PickerDialogImpl(Activity activity) {
            this.activity = activity;
        }
    }

    public final PickerDialogImpl impl;
    public final EditText editText;

    public ConfirmDialog(PickerDialogImpl impl) {
        super(impl.activity);
        this.impl = impl;
        setTitle(impl.title);
        editText = new EditText(impl.activity);
        editText.setInputType(impl.inputType);
        editText.setHint(impl.hint);
        if (impl.content != null) {
            editText.setText(impl.content);
            editText.setSelection(impl.content.length());
        }
        int padding = (int) (20 * impl.activity.getResources().getDisplayMetrics().density);
        setView(editText, padding, padding / 2, padding, 0);
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> {
        });
        setButton(BUTTON_POSITIVE, impl.confirmText, (dialog, which) -> {
            if (impl.listener != null) {
                impl.listener.onInput(editText.getText().toString());
            }
        });
    }
}
