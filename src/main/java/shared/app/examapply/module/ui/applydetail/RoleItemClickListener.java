/*
 * Handles a tap in the role dialog: the chosen role's id goes into the view model's role value and
 * its name into roleName, and then the dialog that listed the roles is dismissed.
 */
package shared.app.examapply.module.ui.applydetail;

import com.calvera.examapply.xuzhou.data.model.vo.ExamApplyRoleInfoVQ;
import com.calvera.examapply.xuzhou.fragment.applydetail.ExamApplyDetailFrament;
import com.calvera.examapply.xuzhou.fragment.applydetail.ExamApplyDetailVM;

import shared.app.examapply.module.dialog.ExamApplyRoleDialog;

/**
 * Puts the picked role into the form and closes the role list.
 */
public class RoleItemClickListener implements ExamApplyRoleDialog.OnItemClickListener {
    public final ExamApplyDetailFrament fragment;
    public final ExamApplyDetailVM vm;
    public final ExamApplyRoleDialog dialog;

    /**
     * All three references are final, so each listener is tied to one fragment, one view model and
     * one dialog instance.
     */
    public RoleItemClickListener(ExamApplyDetailFrament fragment, ExamApplyDetailVM vm, ExamApplyRoleDialog dialog) {
        this.fragment = fragment;
        this.vm = vm;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(ExamApplyRoleInfoVQ role) {
        // Both values are set before the dismiss, so the form holds the new role by the time the
        // list closes.
        vm.role.setValue(role.id);
        vm.roleName.setValue(role.name);
        dialog.dismiss();
    }
}
