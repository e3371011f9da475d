/*
 * Shows a dialog whose content is a web view and a confirm button. A tap on the button reports the
 * confirmation to the controller of the listener's host, then closes the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.calvera.baseresource.view.web.ContentWebView;
import com.calvera.master.R;

import app.listener.ConfirmDialogCallback;
import resource.dialog.BaseDialog;

public class ConfirmDialog extends BaseDialog {

    public TextView confirmButton;

    public ContentWebView contentWebView;

    public ConfirmListener listener;

    public ConfirmDialog(Activity activity, ConfirmListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public View buildContentView() {
        View contentView = View.inflate(this.activity, R.layout.master_dialog_content_confirm, null);
        this.confirmButton = (TextView) contentView.findViewById(R.id.master_tv_dialog_confirm);
        this.contentWebView = (ContentWebView) contentView.findViewById(R.id.master_web_dialog_content);
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be a ConfirmDialogCallback, and its host's controller receives
                // onConfirm; the dialog is dismissed even when no listener was given.
                if (listener != null) {
                    ((ConfirmDialogCallback) listener).host.controller.onConfirm();
                }
                ConfirmDialog.this.dismiss();
            }
        });
        return contentView;
    }

    public interface ConfirmListener {
    }
}
