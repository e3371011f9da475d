/*
 * Modal progress dialog showing a spinner beside a text line, "加载中..." by default.
 */
package core.app.base.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The blocking "loading" dialog: a spinner and a line of text; it can't be cancelled by the user.
 */
public class LoadingDialog extends Dialog {

    public final TextView textView;

    public LoadingDialog(Context context) {
        this(context, "加载中...");
    }

    public LoadingDialog(Context context, CharSequence text) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // These paddings are raw pixels, not dp, so the dialog looks smaller on denser screens.
        layout.setPadding(48, 36, 48, 36);
        layout.addView(new ProgressBar(context));
        textView = new TextView(context);
        textView.setText(text);
        textView.setPadding(32, 0, 0, 0);
        layout.addView(textView);
        setContentView(layout);
        // Neither the back key nor a touch outside closes it, so the code that shows it must also
        // dismiss it.
        setCancelable(false);
    }
}
