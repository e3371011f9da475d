/*
 * Uses ItemInputListener as it is: the typed ID card number is trimmed and set as the row's text.
 */
package lib.app.doctor.ui;

import com.calvera.doctor.ui.ApplyEditNewActivity;
import com.calvera.doctor.ui.view.ItemApplyView;

/**
 * 输入身份证号后填入该行
 */
public class IdCardInputListener extends ItemInputListener {

    public IdCardInputListener(ApplyEditNewActivity activity, ItemApplyView item) {
        super(activity, item);
    }
}
