/*
 * Lists first-level offices on the left and the selected one's child offices on the right, and
 * opens the doctor search for a tapped child. List setup, the office query and filling the child
 * list all go through static helpers on DoctorSearchActivity. Once the query calls back, the first
 * parent is selected if any loaded.
 */
package com.calvera.medical.ui;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.calvera.medical.R;

import medical.adapter.OfficeChildAdapter;
import medical.adapter.OfficeParentAdapter;
import router.Router;

/**
 * 按科室找医生：左边一级科室及其图片，右边所选科室的下级科室，点下级科室打开该科室的医生列表
 */
public class OfficeFilterActivity extends AppCompatActivity {

    public OfficeParentAdapter parentAdapter;
    public OfficeChildAdapter childAdapter;
    public ListView parentList, childList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.medical_activity_office_filter);
        parentList = DoctorSearchActivity.list(this, R.id.lv_office_parent, parentAdapter = new OfficeParentAdapter(this));
        childList = DoctorSearchActivity.list(this, R.id.lv_office_child, childAdapter = new OfficeChildAdapter(this));
        parentList.setOnItemClickListener((list, view, position, id) -> selectParent(position));
        // The child's id becomes the route's officeId parameter, so tapping a child with id 12
        // opens the doctor search with officeId=12.
        childList.setOnItemClickListener((list, view, position, id) -> Router.build("calvera://biz/medical/doctor/search?officeId="
                + childAdapter.getItem(position).getId()).go(this));
        DoctorSearchActivity.queryOffices(this, parentAdapter, () -> {
            if (!parentAdapter.list.isEmpty()) {
                selectParent(0);
            }
        });
    }

    /** 选中一级科室，右边换成它的下级科室 */
    public void selectParent(int position) {
        // The selection is stored before the redraw so the new row shows as selected.
        parentAdapter.selectedPosition = position;
        parentAdapter.notifyDataSetChanged();
        DoctorSearchActivity.showChildren(parentAdapter.getItem(position), childAdapter);
    }
}
