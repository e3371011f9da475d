/*
 * Passes a date picked in the date dialog to the security patrol detail view model by setting its
 * selectedDate value, so that anything observing that value is notified.
 */
package app.oa.safetypatrol.listener;

import com.calvera.oa.hainan.ui.securitypatroldetail.OASecurityPatrolDetailFragment;
import com.calvera.oa.hainan.ui.securitypatroldetail.OASecurityPatrolDetailVM;

import app.base.widget.dialog.date.DateSelectDialog;

import java.util.Date;

/**
 * 安全巡检 日期选择
 */
public class SafetyPatrolDateListener implements DateSelectDialog.DateSelectListener {

    private final OASecurityPatrolDetailFragment fragment;

    public SafetyPatrolDateListener(OASecurityPatrolDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(Date date) {
        ((OASecurityPatrolDetailVM) fragment.viewModel).selectedDate.setValue(date);
    }

}
