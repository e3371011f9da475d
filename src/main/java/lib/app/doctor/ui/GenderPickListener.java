/*
 * Maps the chosen position to the row's shown text and a content tag. Position 0 means male; any
 * other position, not only 1, means female. SubmitConsumer later sends the tag, not the shown
 * text, as the gender.
 */
package lib.app.doctor.ui;

import com.calvera.doctor.ui.ApplyEditNewActivity;
import com.calvera.doctor.ui.view.ItemApplyView;

import lib.app.resource.view.dialog.GenderPickerDialog;

/**
 * 选择性别后，行中显示 男 / 女，内容标记为 male / female
 */
public class GenderPickListener implements GenderPickerDialog.OnItemSelectListener {
    public final ApplyEditNewActivity activity;
    public final ItemApplyView item;

    public GenderPickListener(ApplyEditNewActivity activity, ItemApplyView item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onItemSelect(int position) {
        item.setText(position == 0 ? "男" : "女");
        item.setContentTag(position == 0 ? "male" : "female");
    }
}
