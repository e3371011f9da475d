/*
 * Shows three lists: medical workers, top-level offices and the selected office's child offices.
 * onCreate wires the adapters, loads the offices once and at the same time loads the workers for
 * the optional officeId extra. Tapping a parent office fills the child list from that office's
 * childOffices and reloads workers for the parent's id. Tapping a child highlights it and reloads
 * workers for the child's id. The static helpers take the activity and adapters as arguments
 * instead of reading fields.
 */
package com.calvera.medical.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.baselibrary.model.hospital.entity.AdministrativeOffice;
import com.calvera.baselibrary.model.hospital.qo.AdministrativeOfficeQO;
import com.calvera.baselibrary.model.user.entity.MedicalWorker;
import com.calvera.baselibrary.model.user.qo.MedicalWorkerQO;
import com.calvera.baseresource.base.BaseLogicActivity;
import com.calvera.medical.R;

import java.util.List;

import base.adapter.BaseListAdapter;
import base.util.ToastUtils;
import lib.app.doctor.ApiConfig;
import medical.adapter.DoctorSearchAdapter;
import medical.adapter.OfficeMinChildAdapter;
import medical.adapter.OfficeMinParentAdapter;
import medical.listener.MedicalWorkerChatHandler;

/**
 * 找医生：医务人员列表（可带 officeId 只列该科室的），上方按科室筛选，点一级或下级科室即按它重新查询
 */
public class DoctorSearchActivity extends BaseLogicActivity {

    public DoctorSearchAdapter adapter;
    public OfficeMinParentAdapter parentAdapter;
    public OfficeMinChildAdapter childAdapter;
    public ListView doctorList, parentList, childList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.medical_activity_doctor_search);
        doctorList = list(this, R.id.lv_doctor, adapter = new DoctorSearchAdapter(this));
        adapter.chatListener = new MedicalWorkerChatHandler(this);
        parentList = list(this, R.id.lv_office_parent, parentAdapter = new OfficeMinParentAdapter(this));
        childList = list(this, R.id.lv_office_child, childAdapter = new OfficeMinChildAdapter(this));
        // A selectedPosition of -1 marks nothing as chosen while the offices are still loading.
        parentAdapter.selectedPosition = -1;
        childAdapter.selectedPosition = -1;
        parentList.setOnItemClickListener((list, view, position, id) -> {
            selectParent(position);
            // selectParent runs first and clears any child selection, then the workers for the
            // whole parent office load.
            loadDoctors(parentAdapter.getItem(position).getId());
        });
        childList.setOnItemClickListener((list, view, position, id) -> {
            // The parent selection is left as it is; only the child highlight and the worker list
            // change.
            childAdapter.selectedPosition = position;
            childAdapter.notifyDataSetChanged();
            loadDoctors(childAdapter.getItem(position).getId());
        });
        // Null when the screen is opened without an officeId extra.
        String officeId = getIntent().getStringExtra("officeId");
        // Runs only after the offices load successfully. Only child offices are matched against
        // officeId, not top-level ones. selectParent must run before the child index is set,
        // because it resets that index to -1.
        queryOffices(this, parentAdapter, () -> {
            // 带着科室打开时标出该科室
            for (AdministrativeOffice parent : parentAdapter.list) {
                List<AdministrativeOffice> children = parent.getChildOffices();
                for (int i = 0; children != null && i < children.size(); i++) {
                    if (children.get(i).getId().equals(officeId)) {
                        selectParent(parentAdapter.list.indexOf(parent));
                        childAdapter.selectedPosition = i;
                    }
                }
            }
        });
        // Runs in parallel with the office query, so workers can appear before the office lists
        // fill in.
        loadDoctors(officeId);
    }

    /** 选中一级科室，右边换成它的下级科室，尚未选中下级科室 */
    public void selectParent(int position) {
        parentAdapter.selectedPosition = position;
        parentAdapter.notifyDataSetChanged();
        // The previous child highlight is cleared because the child list is about to change.
        childAdapter.selectedPosition = -1;
        showChildren(parentAdapter.getItem(position), childAdapter);
    }

    /** 查询该科室（为空时全部）的医务人员 */
    public void loadDoctors(String officeId) {
        MedicalWorkerQO qo = new MedicalWorkerQO();
        // Only one office id is sent, or null when none was given.
        qo.administrativeOfficeIds = officeId;
        qo.setResultType(BaseQO.RESULT_TYPE_LIST);
        PostEngine.requestObject("/medicalWorker/query", qo, new NetResponseListener() {
            @Override
            public void onSuccess(JSONResultO resultO) {
                // Each response replaces the list instead of appending to it.
                adapter.list.clear();
                adapter.list.addAll(resultO.getList(MedicalWorker.class));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(JSONResultO resultO) {
                ToastUtils.show(DoctorSearchActivity.this, resultO.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }

    /** 找到列表并设上适配器 */
    public static ListView list(Activity activity, int id, BaseAdapter adapter) {
        ListView list = activity.findViewById(id);
        list.setAdapter(adapter);
        return list;
    }

    /** 查询一级科室（带下级科室）放进 parents，再执行 then */
    public static void queryOffices(Activity activity, BaseListAdapter<AdministrativeOffice> parents, Runnable then) {
        AdministrativeOfficeQO qo = new AdministrativeOfficeQO();
        // The child offices must come back with each parent, because showChildren reads them from
        // the parent itself.
        qo.setFetchChildOffices(Boolean.TRUE);
        qo.setResultType(BaseQO.RESULT_TYPE_LIST);
        qo.setRemove(Boolean.FALSE);
        PostEngine.requestObject(ApiConfig.QUERY_OFFICE, qo, new NetResponseListener() {
            @Override
            public void onSuccess(JSONResultO resultO) {
                // Appends to what the adapter already holds, so this expects a single call on an
                // empty adapter.
                parents.list.addAll(resultO.getList(AdministrativeOffice.class));
                parents.notifyDataSetChanged();
                then.run();
            }

            @Override
            public void onFailed(JSONResultO resultO) {
                // On failure only the message is shown, and then is not run.
                ToastUtils.show(activity, resultO.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }

    /** 下级科室列表换成该科室的下级科室 */
    public static void showChildren(AdministrativeOffice parent, BaseListAdapter<AdministrativeOffice> children) {
        // Clears first, so an office with no childOffices leaves the child list empty.
        children.list.clear();
        if (parent.getChildOffices() != null) {
            children.list.addAll(parent.getChildOffices());
        }
        children.notifyDataSetChanged();
    }
}
