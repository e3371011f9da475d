/*
 * Toggles the checked flag of the car stored as the clicked view's tag, then sets the view's left
 * icon to the checked or unchecked drawable to match.
 */
package app.oa.officialcars.listener;

import android.view.View;
import android.widget.TextView;

import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.data.model.OfficialCar;
import com.calvera.oa.hainan.ui.officialcarsdetail.OAOfficialCarsDetailFragment;

/**
 * 选择车辆 点击事件
 */
public class CarCheckClickListener implements View.OnClickListener {

    public CarCheckClickListener(OAOfficialCarsDetailFragment fragment) {

    }

    @Override
    public void onClick(View v) {
        // The clicked view must be a TextView whose tag is an OfficialCar, or the casts fail.
        OfficialCar officialCar = (OfficialCar) v.getTag();
        officialCar.setChecked(!officialCar.isChecked());


        // Starts from the unchecked icon and switches only when the flag is now set, so the icon
        // follows the value just toggled.
        int drawable = R.drawable.oa_hainan_ic_multiple_unchecked;
        if (officialCar.isChecked()) {
            drawable = R.drawable.oa_hainan_ic_multiple_checked;
        }

        ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
    }


}
