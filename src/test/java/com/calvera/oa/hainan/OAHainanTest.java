/*
 * Robolectric tests cover the Hainan OA detail screens: the official cars list with its driver
 * dialog and timeline link, the conference room list, and the safety patrol list with its option
 * dialog and date picker. Each test opens a screen through open(), which hosts the fragment in a
 * FragmentHostActivity and waits for the list oa_hainan_list to show a given number of rows. It
 * then clicks rows and dialog items and checks view text, view tags and view-model state. The
 * activity field holds the host from the latest open() call, so a test that follows a started
 * intent must read it before opening the next screen.
 */
package com.calvera.oa.hainan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.oa.hainan.data.model.OfficialCar;
import com.calvera.oa.hainan.data.model.SafetyPatrolItem;
import com.calvera.oa.hainan.ui.officialcarsdetail.OAOfficialCarsDetailFragment;
import com.calvera.oa.hainan.ui.reserveconfroom.ConfRoomItemVM;
import com.calvera.oa.hainan.ui.reserveconfroom.OAReserveConfRoomDetailFragment;
import com.calvera.oa.hainan.ui.securitypatroldetail.OASecurityPatrolDetailFragment;
import com.calvera.oa.hainan.ui.securitypatroldetail.OASecurityPatrolDetailVM;
import com.calvera.oa.hainan.ui.timeline.OAUseTimelineListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import app.oa.dialog.leavetype.LeaveTypeDialog;
import app.oa.dialog.safetypatrol.SafetyPatrolTypeDialog;
import backend.Backend;
import backend.BackendServer;
import router.FragmentHostActivity;
import router.Router;

@RunWith(RobolectricTestRunner.class)
public class OAHainanTest {

    /**
     * A fresh backend for each test instance, stopped in stop().
     */
    final BackendServer server = Backend.start();
    /**
     * Set by every open() call; timelineRouteListsTheCarsRecords reads it to capture the activity
     * started from the cars screen.
     */
    FragmentActivity activity;

    @After
    public void stop() {
        server.stop();
    }

    /** Opens the route's screen and waits for its list to show `rows` rows. */
    @SuppressWarnings("unchecked")
    <F extends Fragment> F open(Intent intent, int rows) {
        activity = Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get();
        F fragment = (F) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = fragment.getView().findViewById(R.id.oa_hainan_list);
        // Waits on attached child views rather than the adapter count, so rows means views
        // actually shown in the list, e.g. 2 cars or 3 rooms.
        Backend.await(() -> list.getChildCount() == rows);
        return fragment;
    }

    <F extends Fragment> F open(Class<F> fragment, int rows) {
        // Builds the route from the fragment's class name, so any fragment class can be opened
        // without a route string.
        return open(Router.of(fragment.getName()).intent(RuntimeEnvironment.getApplication()), rows);
    }

    static View row(Fragment fragment, int position) {
        // getChildAt uses the index among attached views, which equals the adapter position only
        // while the list shows its first rows.
        return ((RecyclerView) fragment.getView().findViewById(R.id.oa_hainan_list)).getChildAt(position);
    }

    static void click(RecyclerView list, int position) {
        // Runs queued main-looper work first so rows posted to a dialog's list are attached before
        // getChildAt is called; without it the child could be null.
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(position).performClick();
    }

    @Test
    public void checkedCarGetsTheDriverChosenInTheDialog() {
        OAOfficialCarsDetailFragment fragment = open(OAOfficialCarsDetailFragment.class, 2);
        // Both views are looked up once and kept. The driver view's tag is read after the dialog
        // closes to check what was stored.
        TextView check = row(fragment, 0).findViewById(R.id.oa_hainan_car_check);
        TextView driver = row(fragment, 0).findViewById(R.id.oa_hainan_car_driver);
        assertEquals("琼A·12345", check.getText().toString());
        // The car is checked before the driver is picked; driverOfAnUncheckedCarAsksForTheCarFirst
        // covers the reverse order.
        check.performClick();
        driver.performClick();

        LeaveTypeDialog dialog = fragment.leaveTypeDialog;
        assertTrue(dialog.isShowing());
        assertEquals("请选择驾驶员", dialog.titleView.getText().toString());
        // Picking item 1 after item 0 must clear item 0, so the dialog keeps a single choice.
        click(dialog.listView, 0);
        click(dialog.listView, 1);
        assertFalse(dialog.adapter.items.get(0).selected.get());
        dialog.confirmView.performClick();

        assertFalse(dialog.isShowing());
        // The driver's name is shown, while the tag's chooseOption holds the driver id d2.
        assertEquals("李师傅", driver.getText().toString());
        assertEquals("d2", ((OfficialCar) driver.getTag()).getChooseOption());
    }

    @Test
    public void driverOfAnUncheckedCarAsksForTheCarFirst() {
        OAOfficialCarsDetailFragment fragment = open(OAOfficialCarsDetailFragment.class, 2);
        row(fragment, 1).findViewById(R.id.oa_hainan_car_driver).performClick();
        assertEquals("请先选择车辆！", ShadowToast.getTextOfLatestToast());
        // When the car is not checked, no dialog is created and the field stays null.
        assertNull(fragment.leaveTypeDialog);
    }

    @Test
    public void timelineRouteListsTheCarsRecords() {
        OAOfficialCarsDetailFragment cars = open(OAOfficialCarsDetailFragment.class, 2);
        row(cars, 0).findViewById(R.id.oa_hainan_car_timeline).performClick();
        // The timeline click starts a new activity. Its intent is replayed through open(), which
        // expects two records.
        Intent next = shadowOf(activity).getNextStartedActivity();

        OAUseTimelineListFragment fragment = open(next, 2);
        // The first timeline item has type useCar.
        assertEquals("useCar", fragment.viewModel.items.getValue().get(0).type);
        String first = ((TextView) row(fragment, 0)).getText().toString();
        String second = ((TextView) row(fragment, 1)).getText().toString();
        // Rows are plain TextViews whose text starts with the person and ends with the purpose;
        // the first text doubles as the failure message.
        assertTrue(first, first.startsWith("张医生") && first.endsWith("赴三亚参加学术会议"));
        assertTrue(second, second.startsWith("刘主任"));
    }

    @Test
    public void selectingARoomDeselectsTheOthers() {
        OAReserveConfRoomDetailFragment fragment = open(OAReserveConfRoomDetailFragment.class, 3);
        RecyclerView list = fragment.getView().findViewById(R.id.oa_hainan_list);
        // Clicking room 0 and then room 2 leaves only room 2 selected. Every other room is
        // cleared, including room 1, which was never clicked.
        click(list, 0);
        click(list, 2);
        List<ConfRoomItemVM> items = fragment.confRoomListVM.items.getValue().getData();
        assertFalse(items.get(0).selected.get());
        assertFalse(items.get(1).selected.get());
        assertTrue(items.get(2).selected.get());
    }

    @Test
    public void chosenPatrolOptionIsWrittenToTheItemAndMarkedNextTime() {
        OASecurityPatrolDetailFragment fragment = open(OASecurityPatrolDetailFragment.class, 3);
        TextView option = row(fragment, 1).findViewById(R.id.oa_hainan_patrol_option);
        option.performClick();
        // The same dialog object is kept in typeDialog and checked again after it is reopened.
        SafetyPatrolTypeDialog dialog = fragment.typeDialog;
        assertEquals("请选择灭火器", dialog.titleView.getText().toString());
        click(dialog.listView, 1);
        dialog.confirmView.performClick();

        assertFalse(dialog.isShowing());
        assertEquals("过期", option.getText().toString());
        // Unlike the driver dialog, which stores an id, the patrol item stores the chosen option
        // text itself.
        assertEquals("过期", ((SafetyPatrolItem) option.getTag()).getChooseOption());
        // Reopening the dialog preselects the saved option: selectedOption is 过期, and only item 1
        // is marked.
        option.performClick();
        assertEquals("过期", dialog.viewModel.selectedOption.get());
        assertTrue(dialog.adapter.items.get(1).selected.get());
        assertFalse(dialog.adapter.items.get(0).selected.get());
    }

    @Test
    public void pickedDateReachesTheViewModel() {
        OASecurityPatrolDetailFragment fragment = open(OASecurityPatrolDetailFragment.class, 3);
        TextView dateView = fragment.getView().findViewById(R.id.oa_hainan_patrol_date);
        dateView.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months start at 0, so MAY (4) with day 20 appears as 2024-05-20.
        dialog.getDatePicker().updateDate(2024, Calendar.MAY, 20);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs posted work so the picked date reaches the view model and the text view before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();

        Calendar date = Calendar.getInstance();
        // The stored value is a Date; only its day of month is checked, read in the default time
        // zone.
        date.setTime(((OASecurityPatrolDetailVM) fragment.viewModel).selectedDate.getValue());
        assertEquals(20, date.get(Calendar.DAY_OF_MONTH));
        assertEquals("2024-05-20", dateView.getText().toString());
    }
}
