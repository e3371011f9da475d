/*
 * Uses ItemInputListener unchanged: the typed credit card number is trimmed and set as the row's
 * text.
 */
package lib.app.doctor.ui;

import com.calvera.doctor.ui.ApplyEditNewActivity;
import com.calvera.doctor.ui.view.ItemApplyView;

/**
 * 输入学分卡号后填入该行
 */
public class CreditCardInputListener extends ItemInputListener {

    public CreditCardInputListener(ApplyEditNewActivity activity, ItemApplyView item) {
        super(activity, item);
    }
}
