package lib.app.resource.view.dialog.input;

/**
 * The lib.app name of {@link shared.app.resource.view.dialog.input.ConfirmDialog}.
 */
public class ConfirmDialog extends shared.app.resource.view.dialog.input.ConfirmDialog {

    public ConfirmDialog(PickerDialogImpl impl) {
        super(impl);
    }
}
