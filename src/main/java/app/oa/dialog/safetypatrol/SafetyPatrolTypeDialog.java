/*
 * An option dialog for safety patrol choices. Rows show each option's key and selected state. A
 * tap goes to the item callback passed in and then redraws the list. Cancel and confirm pass the
 * dialog's view model to its callback.
 */
package app.oa.dialog.safetypatrol;

import android.content.Context;

import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.ui.OAListAdapter;
import com.calvera.oa.hainan.ui.dialog.OAOptionDialog;
import com.calvera.oa.hainan.ui.dialog.safetypatrol.OASafetyPatrolTypeDialogItemVM;
import com.calvera.oa.hainan.ui.dialog.safetypatrol.OASafetyPatrolTypeDialogVM;

/**
 * 安全巡检选项对话框
 */
public class SafetyPatrolTypeDialog extends OAOptionDialog {

    public final OASafetyPatrolTypeDialogVM viewModel;
    public OAListAdapter<OASafetyPatrolTypeDialogItemVM> adapter;

    public SafetyPatrolTypeDialog(Context context, OASafetyPatrolTypeDialogVM.Callback callback, OASafetyPatrolTypeDialogItemVM.Callback itemCallback) {
        super(context);
        this.viewModel = new OASafetyPatrolTypeDialogVM(callback);
        adapter = new OAListAdapter<>(R.layout.oa_hainan_item_text, (view, itemVM) -> {
            showOption(view, itemVM.option.getOptionKey(), itemVM.selected.get());
            view.setOnClickListener(v -> {
                // The tap uses the constructor's itemCallback rather than a callback stored on the
                // row view model, and the whole list is redrawn after it so every row's selected
                // flag is current.
                itemCallback.onItemSelected(itemVM);
                adapter.notifyDataSetChanged();
            });
        });
        listView.setAdapter(adapter);
        cancelView.setOnClickListener(v -> viewModel.callback.onCancel(viewModel));
        confirmView.setOnClickListener(v -> viewModel.callback.onConfirm(viewModel));
    }

    @Override
    public void show() {
        // Title and button texts are read from the view model at each show.
        setTexts(viewModel.title, viewModel.cancelText, viewModel.confirmText);
        super.show();
    }
}
