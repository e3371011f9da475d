package app.listener;

import app.dialog.ConfirmDialog;

/**
 * Hands the confirm dialog's confirmation to the controller of the screen that hosts it.
 */
public class ConfirmDialogCallback implements ConfirmDialog.ConfirmListener {

    public final Host host;

    public ConfirmDialogCallback(Host host) {
        this.host = host;
    }

    /** The screen that shows the dialog. */
    public static class Host {
        public Controller controller;

        public Host(Controller controller) {
            this.controller = controller;
        }
    }

    /** Does what the confirmation asks for. */
    public interface Controller {
        void onConfirm();
    }
}
