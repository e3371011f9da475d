/*
 * Uses ItemInputListener unchanged: the typed name is trimmed and set as the row's text.
 */
package lib.app.doctor.ui;

import com.calvera.doctor.ui.ApplyEditNewActivity;
import com.calvera.doctor.ui.view.ItemApplyView;

/**
 * 输入姓名后填入该行
 */
public class NameInputListener extends ItemInputListener {

    public NameInputListener(ApplyEditNewActivity activity, ItemApplyView item) {
        super(activity, item);
    }
}
