package medical.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calvera.baselibrary.model.hospital.entity.AdministrativeOffice;
import com.calvera.baselibrary.model.user.entity.MedicalWorker;
import com.calvera.baseresource.base.BaseLogicActivity;
import com.calvera.medical.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;
import base.adapter.BaseListAdapter;
import app.module.base.util.json.JsonParser;
import core.app.base.context.AppContext;
import medical.listener.MedicalWorkerChatHandler;

@RunWith(RobolectricTestRunner.class)
public class MedicalAdaptersTest {

    final BaseLogicActivity activity = Robolectric.buildActivity(BaseLogicActivity.class).setup().get();
    final ListView listView = new ListView(activity);

    /** Shows the adapter's rows in the test's own list and answers row i. */
    View row(BaseListAdapter<?> adapter, int i) {
        listView.setAdapter(adapter);
        activity.setContentView(listView);
        shadowOf(Looper.getMainLooper()).idle();
        return listView.getChildAt(i);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void doctorRowShowsWorkerAndHeadByGender() {
        DoctorSearchAdapter adapter = new DoctorSearchAdapter(activity);
        adapter.list.addAll(JsonParser.fromJsonList("[{\"id\": \"m1\", \"title\": \"主任医师\", \"majorTypeName\": \"心血管\","
                + " \"hospitalName\": \"第一医院\", \"administrativeOfficeName\": \"心内科\", \"status\": {\"onlineStatus\": true},"
                + " \"baseInfo\": {\"name\": \"李华\", \"gender\": \"female\"}}, {\"id\": \"m2\", \"baseInfo\": {\"gender\": \"male\"}}]", MedicalWorker.class));
        View first = row(adapter, 0);
        assertEquals("李华", text(first, R.id.tv_doctor_name));
        assertEquals("心血管", text(first, R.id.tv_doctor_major));
        assertEquals("主任医师", text(first, R.id.tv_doctor_title));
        assertEquals("第一医院", text(first, R.id.tv_doctor_hospital));
        assertEquals("心内科", text(first, R.id.tv_doctor_office));
        assertEquals("在线", text(first, R.id.tv_doctor_detail_chat));
        assertEquals("离线", text(listView.getChildAt(1), R.id.tv_doctor_detail_chat));

        Backend.await(() -> head(0) != null && head(1) != null);
        assertEquals(0xFFF48FB1, head(0).getPixel(0, 0));
        assertEquals(0xFF64B5F6, head(1).getPixel(0, 0));
    }

    Bitmap head(int i) {
        Drawable drawable = ((ImageView) listView.getChildAt(i).findViewById(R.id.img_doctor_head)).getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    @Test
    public void chatWithoutLoginRoutesToLogin() {
        AppContext.USER.setValue(null);
        DoctorSearchAdapter adapter = new DoctorSearchAdapter(activity);
        adapter.chatListener = new MedicalWorkerChatHandler(activity);
        adapter.list.add(new MedicalWorker());
        row(adapter, 0).findViewById(R.id.tv_doctor_detail_chat).performClick();
        assertEquals("calvera://biz/user/login",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void selectedOfficeRowIsMarked() {
        OfficeMinChildAdapter child = new OfficeMinChildAdapter(activity);
        child.list.addAll(JsonParser.fromJsonList("[{\"id\": \"o1\", \"name\": \"心内科\"}, {\"id\": \"o2\", \"name\": \"神经内科\"}]", AdministrativeOffice.class));
        child.selectedPosition = 1;
        assertEquals("心内科", text(row(child, 0), R.id.tv_doc_search_office_child));
        assertEquals(View.GONE, row(child, 0).findViewById(R.id.img_child_office).getVisibility());
        assertEquals(View.VISIBLE, row(child, 1).findViewById(R.id.img_child_office).getVisibility());
        assertTrue(row(child, 1).findViewById(R.id.tv_doc_search_office_child).isSelected());

        OfficeParentAdapter parent = new OfficeParentAdapter(activity);
        parent.list.addAll(JsonParser.fromJsonList("[{\"name\": \"热门科室\"}, {\"id\": \"o1\", \"name\": \"内科\"}]", AdministrativeOffice.class));
        assertTrue(row(parent, 0).findViewById(R.id.llayout_doc_search_office_parent).isSelected());
        assertFalse(row(parent, 1).findViewById(R.id.llayout_doc_search_office_parent).isSelected());
        assertEquals(R.drawable.medical_ic_hot_office, shadowOf(((ImageView) row(parent, 0).findViewById(R.id.img_doc_search_office_parent)).getDrawable()).getCreatedFromResId());
    }
}
