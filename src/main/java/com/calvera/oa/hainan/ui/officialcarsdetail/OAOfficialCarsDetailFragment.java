/*
 * Lists the official cars. Each row has a car-number check, the chosen driver's name and a
 * timeline entry, and each of these views carries its car as tag and one shared listener. The view
 * model loads the cars once in onCreate, and the list observes its LiveData to redraw through the
 * adapter. A driver choice comes back through updateDriver, which stores the driver id on the car
 * and finds the name to show through driverName.
 */
package com.calvera.oa.hainan.ui.officialcarsdetail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.data.model.OfficialCar;
import com.calvera.oa.hainan.data.model.OfficialDriver;
import com.calvera.oa.hainan.ui.OAListAdapter;

import app.core.bind.mvvm.factory.ViewModelFactoryBuilder;
import app.oa.dialog.leavetype.LeaveTypeDialog;
import app.oa.officialcars.listener.CarCheckClickListener;
import app.oa.officialcars.listener.CarDriverSelectListener;
import app.oa.officialcars.listener.CarTimelineClickListener;
import core.app.base.context.AppContext;
import shared.core.mvvm.data.repository.RequestExecutor;

/**
 * 公务车辆：选择车辆和驾驶员，查看车辆使用记录
 */
public class OAOfficialCarsDetailFragment extends Fragment {

    /**
     * Stored in onAttach and used in onCreateView for the layout manager and adapter.show; it is
     * null before the fragment is attached.
     */
    public Context context;
    public OAOfficialCarsDetailVM viewModel;
    /**
     * 驾驶员选择框，每次点击时新建
     */
    public LeaveTypeDialog leaveTypeDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The factory receives the application context and the RequestExecutor type under the "oa"
        // key. The provider scopes the model to this fragment, and loading starts at once.
        viewModel = ViewModelProviders.of(this, ViewModelFactoryBuilder.with(AppContext.getInstance()).create("oa", RequestExecutor.class)).get(OAOfficialCarsDetailVM.class);
        viewModel.load();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.oa_hainan_fragment_list, container, false);
        // One listener of each kind is created and attached to every row. Rows differ only by the
        // car stored as each view's tag.
        CarCheckClickListener checkListener = new CarCheckClickListener(this);
        CarDriverSelectListener driverListener = new CarDriverSelectListener(this);
        CarTimelineClickListener timelineListener = new CarTimelineClickListener(this);
        OAListAdapter<OfficialCar> adapter = new OAListAdapter<>(R.layout.oa_hainan_item_official_car, (view, car) -> {
            TextView check = view.findViewById(R.id.oa_hainan_car_check);
            check.setText(car.getCarNumber());
            // Rows are recycled, so the icon is set on every bind for both states; otherwise a
            // reused row would keep another car's check.
            check.setCompoundDrawablesWithIntrinsicBounds(car.isChecked() ? R.drawable.oa_hainan_ic_multiple_checked : R.drawable.oa_hainan_ic_multiple_unchecked, 0, 0, 0);
            // The tag must be refreshed on each bind so a recycled view points at the car it now
            // shows.
            check.setTag(car);
            check.setOnClickListener(checkListener);
            TextView driver = view.findViewById(R.id.oa_hainan_car_driver);
            // When no driver matches, driverName gives null and the TextView shows empty text.
            driver.setText(driverName(car));
            driver.setTag(car);
            driver.setOnClickListener(driverListener);
            View timeline = view.findViewById(R.id.oa_hainan_car_timeline);
            timeline.setTag(car);
            timeline.setOnClickListener(timelineListener);
        });
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // Bound to the view lifecycle, so the observer is removed with the view. A new adapter is
        // built on each onCreateView.
        viewModel.cars.observe(getViewLifecycleOwner(), resource -> adapter.show(context, resource));
        return list;
    }

    /**
     * 设置车辆的驾驶员并显示其姓名
     */
    public void updateDriver(OfficialCar car, String driverId, TextView view) {
        // The id is stored first so that driverName, which reads it back from the car, resolves
        // the name just chosen; an id matching no driver shows empty text.
        car.setChooseOption(driverId);
        view.setText(driverName(car));
    }

    /**
     * Scans the car's drivers in order and returns the name of the first one whose id equals the
     * car's chooseOption, or null if none does. TextUtils.equals treats two nulls as equal.
     * Example: drivers d1 → A and d2 → B with chooseOption "d2" give B; chooseOption "d3" gives
     * null.
     */
    public static String driverName(OfficialCar car) {
        for (OfficialDriver driver : car.getDrivers()) {
            if (TextUtils.equals(driver.getId(), car.getChooseOption())) {
                return driver.getName();
            }
        }
        return null;
    }
}
