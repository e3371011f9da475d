/*
 * Opens the usage timeline for the car tagged on the clicked view by routing to
 * OAUseTimelineListFragment with type "useCar" and the car number as business_number.
 */
package app.oa.officialcars.listener;

import android.view.View;

import com.calvera.oa.hainan.data.model.OfficialCar;
import com.calvera.oa.hainan.ui.officialcarsdetail.OAOfficialCarsDetailFragment;
import com.calvera.oa.hainan.ui.timeline.OAUseTimelineListFragment;

import router.RouteBuilder;
import router.Router;

/**
 * 查看车辆使用记录 点击事件
 */
public class CarTimelineClickListener implements View.OnClickListener {

    private final OAOfficialCarsDetailFragment fragment;

    public CarTimelineClickListener(OAOfficialCarsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        OfficialCar officialCar = (OfficialCar) v.getTag();
        // The route key is the target fragment's canonical class name; the extras go into the
        // builder's bundle before start launches it from the fragment's context.
        RouteBuilder builder = Router.of(OAUseTimelineListFragment.class.getCanonicalName());
        builder.bundle.putString("type", "useCar");
        builder.bundle.putString("business_number", officialCar.getCarNumber());
        builder.start(fragment.getContext());

    }


}
