/*
 * Builds an AlertDialog from message when the fragment creates its dialog. Each button calls the
 * listener if one is set, and the dialog closes after either tap.
 */
package com.calvera.baseresource.view.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A message with 确定 and 取消, each reported to the listener.
 */
public class SimpleDialogFragment extends DialogFragment {

    public interface OnDialogClickListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Read only in onCreateDialog, so set it before showing; later changes do not reach a dialog
     * already built.
     */
    public String message;
    public OnDialogClickListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> {
                    // With no listener set, a tap only closes the dialog.
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .create();
    }
}
