package shared.app.resource.view.dialog.input;

/**
 * A dialog that asks the user for a value.
 */
public interface PickerDialog {

    interface OnInputListener {
        void onInput(String input);
    }
}
