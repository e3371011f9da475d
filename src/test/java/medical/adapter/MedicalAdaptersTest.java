/*
 * Drives the doctor-search and office-filter screens end to end under Robolectric, against a
 * backend started for each test. Each test turns a deep link into an intent through the router and
 * opens the activity that intent targets. It then waits with Backend.await until the adapters hold
 * served rows before reading them. The helpers idle the main looper before taking a list child and
 * click rows by position. Selection is checked through isSelected and visibility on row views, and
 * navigation through the intents recorded as started.
 */
package medical.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calvera.medical.R;
import com.calvera.medical.ui.DoctorSearchActivity;
import com.calvera.medical.ui.OfficeFilterActivity;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;
import backend.BackendServer;
import core.app.base.context.AppContext;
import router.Router;

@RunWith(RobolectricTestRunner.class)
public class MedicalAdaptersTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own freshly started server,
     * which stop shuts down afterwards.
     */
    final BackendServer server = Backend.start();

    @After
    public void stop() {
        server.stop();
    }

    /** Opens the screen that the router starts for the link. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails early when the router sent the link to another screen; setup then runs the
        // activity through create, start and resume and makes it visible.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    static DoctorSearchActivity doctors(Intent intent, int count) {
        DoctorSearchActivity activity = open(DoctorSearchActivity.class, intent);
        // Waits both for the doctor list to reach count and for the office list to be non-empty,
        // so that later row reads see loaded data.
        Backend.await(() -> activity.adapter.getCount() == count && !activity.parentAdapter.list.isEmpty());
        return activity;
    }

    static Intent link(String link) {
        return Router.build(link).intent(RuntimeEnvironment.getApplication());
    }

    static View row(ListView list, int i) {
        // Idling first runs pending main-looper work such as adapter notifications and layout,
        // because getChildAt only sees rows that are laid out and counts from the first visible
        // one.
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(i);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void click(ListView list, int i) {
        // The index is passed as both the position and the row id.
        list.performItemClick(row(list, i), i, i);
    }

    /**
     * Native graphics makes the loaded head bitmaps hold real pixels, so the pixel checks below
     * can tell the two heads apart.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void doctorSearchListsServedDoctorsAndReloadsByChosenOffice() {
        DoctorSearchActivity activity = doctors(link("calvera://biz/medical/doctor/search"), 4);
        View first = row(activity.doctorList, 0);
        assertEquals("王建国", text(first, R.id.tv_doctor_name));
        assertEquals("临床", text(first, R.id.tv_doctor_major));
        assertEquals("主任医师", text(first, R.id.tv_doctor_title));
        assertEquals("省人民医院", text(first, R.id.tv_doctor_hospital));
        assertEquals("心血管内科", text(first, R.id.tv_doctor_office));
        assertEquals("在线", text(first, R.id.tv_doctor_detail_chat));
        assertEquals("离线", text(row(activity.doctorList, 1), R.id.tv_doctor_detail_chat));
        // Heads load after the rows appear, so this waits until both image views hold bitmaps.
        Backend.await(() -> head(activity, 0) != null && head(activity, 1) != null);
        assertEquals(0xFF64B5F6, head(activity, 0).getPixel(0, 0));
        assertEquals(0xFFF48FB1, head(activity, 1).getPixel(0, 0));

        // Choosing the first parent office reloads the doctors for it, two here, and fills the
        // child list with its two offices.
        click(activity.parentList, 0);
        Backend.await(() -> activity.adapter.getCount() == 2 && activity.childAdapter.getCount() == 2);
        assertTrue(row(activity.parentList, 0).findViewById(R.id.llayout_doc_search_office_parent).isSelected());
        // Choosing a child office narrows the doctors to one and marks only that child's row: its
        // check image shows and its text is selected.
        click(activity.childList, 1);
        Backend.await(() -> activity.adapter.getCount() == 1);
        assertEquals("李华", text(row(activity.doctorList, 0), R.id.tv_doctor_name));
        assertEquals(View.GONE, row(activity.childList, 0).findViewById(R.id.img_child_office).getVisibility());
        assertEquals(View.VISIBLE, row(activity.childList, 1).findViewById(R.id.img_child_office).getVisibility());
        assertTrue(row(activity.childList, 1).findViewById(R.id.tv_doc_search_office_child).isSelected());
    }

    /**
     * Gives null while the head view has no drawable, or one that is not a BitmapDrawable, which
     * keeps the await above polling.
     */
    static Bitmap head(DoctorSearchActivity activity, int i) {
        Drawable drawable = ((ImageView) row(activity.doctorList, i).findViewById(R.id.img_doctor_head)).getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    @Test
    public void chatWithoutLoginRoutesToLogin() {
        // With no current user, the chat button is expected to start the login link.
        AppContext.USER.setValue(null);
        DoctorSearchActivity activity = doctors(link("calvera://biz/medical/doctor/search"), 4);
        row(activity.doctorList, 0).findViewById(R.id.tv_doctor_detail_chat).performClick();
        assertEquals("calvera://biz/user/login",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void officeFilterOpensTheChosenChildOfficesDoctors() {
        // Adds a fourth parent office with no children before the screen loads, so it shows up as
        // row 3.
        server.collection("administrativeOffice").add(JsonParser.parseString("{\"name\": \"热门科室\", \"childOffices\": []}"));
        OfficeFilterActivity filter = open(OfficeFilterActivity.class, link("calvera://biz/medical/office"));
        Backend.await(() -> filter.parentAdapter.getCount() == 4 && filter.childAdapter.getCount() == 2);
        assertTrue(row(filter.parentList, 0).findViewById(R.id.llayout_doc_search_office_parent).isSelected());
        assertEquals("心血管内科", text(row(filter.childList, 0), R.id.tv_doc_search_office_child));
        // The added office's icon is checked through the resource id that Robolectric recorded
        // when it created the drawable.
        assertEquals(R.drawable.medical_ic_hot_office, shadowOf(((ImageView) row(filter.parentList, 3)
                .findViewById(R.id.img_doc_search_office_parent)).getDrawable()).getCreatedFromResId());

        click(filter.parentList, 1);
        assertFalse(row(filter.parentList, 0).findViewById(R.id.llayout_doc_search_office_parent).isSelected());
        assertEquals("骨科", text(row(filter.childList, 1), R.id.tv_doc_search_office_child));
        // Choosing a child starts a doctor search for that office id; that intent is then opened
        // itself, to check that the search screen keeps the same parent and child marked.
        click(filter.childList, 1);
        Intent search = shadowOf(filter).getNextStartedActivity();
        assertEquals("calvera://biz/medical/doctor/search?officeId=o22", search.getDataString());
        DoctorSearchActivity activity = doctors(search, 1);
        assertEquals("张伟", text(row(activity.doctorList, 0), R.id.tv_doctor_name));
        assertTrue(row(activity.parentList, 1).findViewById(R.id.llayout_doc_search_office_parent).isSelected());
        assertEquals(View.VISIBLE, row(activity.childList, 1).findViewById(R.id.img_child_office).getVisibility());
    }
}
