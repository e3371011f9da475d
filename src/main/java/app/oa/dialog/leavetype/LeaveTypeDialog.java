/*
 * A single-choice dialog in which each option is a row view model that knows whether it is
 * selected. Tapping a row passes it to the item callback and then redraws the list so the new
 * selection shows. Cancel and confirm hand the dialog's view model to its callback, and show first
 * copies that view model's title and button texts onto the dialog.
 */
package app.oa.dialog.leavetype;

import android.content.Context;
import android.text.TextUtils;

import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.data.model.LeaveTypeDTO;
import com.calvera.oa.hainan.ui.OAListAdapter;
import com.calvera.oa.hainan.ui.dialog.OAOptionDialog;
import com.calvera.oa.hainan.ui.dialog.leavetype.OALeaveTypeDialogItemVM;
import com.calvera.oa.hainan.ui.dialog.leavetype.OALeaveTypeDialogVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选对话框（请假类型、驾驶员）
 */
public class LeaveTypeDialog extends OAOptionDialog {

    public final OALeaveTypeDialogVM viewModel;
    public final OALeaveTypeDialogItemVM.Callback itemCallback;
    public OAListAdapter<OALeaveTypeDialogItemVM> adapter;

    public LeaveTypeDialog(Context context, OALeaveTypeDialogVM.Callback callback, OALeaveTypeDialogItemVM.Callback itemCallback) {
        super(context);
        this.viewModel = new OALeaveTypeDialogVM(callback);
        this.itemCallback = itemCallback;
        adapter = new OAListAdapter<>(R.layout.oa_hainan_item_text, (view, itemVM) -> {
            showOption(view, itemVM.leaveType.getContent(), itemVM.selected.get());
            // The whole list is redrawn after the callback, so the changed selected flag of any
            // row shows, not only this one.
            view.setOnClickListener(v -> {
                itemVM.callback.onItemSelected(itemVM);
                adapter.notifyDataSetChanged();
            });
        });
        listView.setAdapter(adapter);
        cancelView.setOnClickListener(v -> viewModel.callback.onCancel(viewModel));
        confirmView.setOnClickListener(v -> viewModel.callback.onConfirm(viewModel));
    }

    /**
     * 填充选项，id 等于 chooseOption 的选项为已选
     */
    public void setOptions(List<LeaveTypeDTO> options, String chooseOption) {
        ArrayList<OALeaveTypeDialogItemVM> items = new ArrayList<>();
        for (LeaveTypeDTO leaveType : options) {
            // Matching uses TextUtils.equals, so a null chooseOption selects no row unless an
            // option's id is null too.
            items.add(new OALeaveTypeDialogItemVM(leaveType, TextUtils.equals(leaveType.getId(), chooseOption), itemCallback));
        }
        adapter.setData(items);
    }

    @Override
    public void show() {
        // Texts are read from the view model at each show, so changes made to it before showing
        // take effect.
        setTexts(viewModel.title, viewModel.cancelText, viewModel.confirmText);
        super.show();
    }
}
