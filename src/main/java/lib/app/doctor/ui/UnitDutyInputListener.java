/*
 * Adds no behaviour of its own: the constructor hands the activity and the row view to
 * ItemInputListener unchanged.
 */
package lib.app.doctor.ui;

import com.calvera.doctor.ui.ApplyEditNewActivity;
import com.calvera.doctor.ui.view.ItemApplyView;

/**
 * 输入职务后填入该行
 */
public class UnitDutyInputListener extends ItemInputListener {

    public UnitDutyInputListener(ApplyEditNewActivity activity, ItemApplyView item) {
        super(activity, item);
    }
}
