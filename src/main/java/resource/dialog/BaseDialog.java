package resource.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

/**
 * Base of the dialogs: a subclass builds the content view, shown in a dialog without title.
 */
public abstract class BaseDialog {

    public final Activity activity;
    public Dialog dialog;

    public BaseDialog(Activity activity) {
        this.activity = activity;
    }

    public abstract View buildContentView();

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(buildContentView());
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
