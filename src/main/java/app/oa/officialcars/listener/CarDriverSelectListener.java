/*
 * Opens a single-choice driver dialog for the car tagged on the clicked view, but only once that
 * car is checked. Each of the car's drivers becomes a LeaveTypeDTO with its id and name, marked
 * when its id equals the car's current choice. The dialog is built with LeaveTypeDialogCallback
 * for the confirm and cancel buttons and LeaveTypeItemCallback for item taps. It is stored on the
 * fragment so that both callbacks can reach its adapter and dismiss it.
 */
package app.oa.officialcars.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calvera.oa.hainan.data.model.LeaveTypeDTO;
import com.calvera.oa.hainan.data.model.OfficialCar;
import com.calvera.oa.hainan.data.model.OfficialDriver;
import com.calvera.oa.hainan.ui.officialcarsdetail.OAOfficialCarsDetailFragment;

import app.base.utils.ToastUtils;
import app.oa.dialog.leavetype.LeaveTypeDialog;

import java.util.ArrayList;

/**
 * 点击事件
 */
public class CarDriverSelectListener implements View.OnClickListener {

    private final OAOfficialCarsDetailFragment fragment;

    public CarDriverSelectListener(OAOfficialCarsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        OfficialCar officialCar = (OfficialCar) v.getTag();
        // Driver choice is blocked until the car has been ticked, for example through
        // CarCheckClickListener.
        if (!officialCar.isChecked()) {
            ToastUtils.show(fragment.context, "请先选择车辆！", Toast.LENGTH_LONG);
            return;
        }
        //填充参数
        ArrayList<LeaveTypeDTO> leaveTypeDTOS = new ArrayList<>();
        for (OfficialDriver driver : officialCar.getDrivers()) {
            LeaveTypeDTO leaveTypeDTO = new LeaveTypeDTO();
            leaveTypeDTO.setId(driver.getId());
            leaveTypeDTO.setContent(driver.getName());
            //判断是否已选
            leaveTypeDTO.setScale(TextUtils.equals(officialCar.getChooseOption(), driver.getId()));
            leaveTypeDTOS.add(leaveTypeDTO);

        }
        //加载
        TextView textView = (TextView) v;
        // Kept on the fragment rather than in a local because both callbacks read
        // fragment.leaveTypeDialog later; each click builds a new dialog that replaces the earlier
        // one.
        fragment.leaveTypeDialog = new LeaveTypeDialog(fragment.getContext(),
                new LeaveTypeDialogCallback(fragment, officialCar, textView),
                new LeaveTypeItemCallback(fragment));
        fragment.leaveTypeDialog.viewModel.cancelText.set("取消");
        fragment.leaveTypeDialog.viewModel.title.set("请选择驾驶员");
        fragment.leaveTypeDialog.viewModel.confirmText.set("确定");
        fragment.leaveTypeDialog.setOptions(leaveTypeDTOS, officialCar.getChooseOption());
        fragment.leaveTypeDialog.show();


    }


}
