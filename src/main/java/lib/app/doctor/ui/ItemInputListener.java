package lib.app.doctor.ui;

import com.calvera.doctor.ui.ApplyEditNewActivity;
import com.calvera.doctor.ui.view.ItemApplyView;

import shared.app.resource.view.dialog.input.PickerDialog;

/**
 * Puts the text typed in the input dialog, trimmed, into the field's row.
 */
public class ItemInputListener implements PickerDialog.OnInputListener {
    public final ApplyEditNewActivity activity;
    public final ItemApplyView item;

    public ItemInputListener(ApplyEditNewActivity activity, ItemApplyView item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onInput(String input) {
        item.setText(input.trim());
    }
}
