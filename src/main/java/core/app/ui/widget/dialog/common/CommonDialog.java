/*
 * Builds a plain dialog from a builder's public fields: the constructor shows the dialog layout
 * without a window title, sets the title and message, and wires both buttons through button. A
 * button whose text is null or empty is hidden, so a builder with only positiveText yields a
 * one-button dialog. Each visible button dismisses the dialog before it calls its listener, so the
 * listener runs while the dialog is already closing. show and dismiss pass straight to the wrapped
 * Dialog, which callers can also reach directly.
 */
package core.app.ui.widget.dialog.common;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.calvera.jilin.R;

/**
 * The app's dialog with a title, a message (its link spans are clickable) and up to two buttons;
 * a button dismisses the dialog, then calls its listener.
 */
public class CommonDialog {

    /**
     * The wrapped platform dialog; it is public, so callers can set its listeners or window
     * options before calling show.
     */
    public final Dialog innerDialog;

    public CommonDialog(CommonDialogBuilder builder) {
        innerDialog = new Dialog(builder.context);
        innerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        innerDialog.setContentView(R.layout.core_dialog_common);
        innerDialog.setCancelable(builder.cancelable);
        ((TextView) innerDialog.findViewById(R.id.common_dialog_title)).setText(builder.title);
        TextView message = innerDialog.findViewById(R.id.common_dialog_message);
        message.setText(builder.message);
        // Without LinkMovementMethod, ClickableSpan links in the message would be drawn but would
        // not respond to taps.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        button(R.id.common_dialog_positive, builder.positiveText, builder.positiveBackground, builder.positiveColor, builder.positiveListener);
        button(R.id.common_dialog_negative, builder.negativeText, builder.negativeBackground, builder.negativeColor, builder.negativeListener);
    }

    public void button(int id, String text, int background, int color, View.OnClickListener listener) {
        TextView button = innerDialog.findViewById(id);
        if (TextUtils.isEmpty(text)) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        // Zero is the int field's default when the builder never set a value, so the layout's own
        // background and text colour are kept.
        if (background != 0) {
            button.setBackgroundResource(background);
        }
        if (color != 0) {
            button.setTextColor(color);
        }
        button.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    public void show() {
        innerDialog.show();
    }

    public void dismiss() {
        innerDialog.dismiss();
    }

    public static class CommonDialogBuilder {
        public final Context context;
        public CharSequence title;
        public CharSequence message;
        public boolean cancelable = true;
        public String positiveText;
        public int positiveBackground;
        public int positiveColor;
        public View.OnClickListener positiveListener;
        public String negativeText;
        public int negativeBackground;
        public int negativeColor;
        public View.OnClickListener negativeListener;

        public CommonDialogBuilder(Context context) {
            this.context = context;
        }

        public CommonDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public CommonDialog create() {
            return new CommonDialog(this);
        }
    }
}
