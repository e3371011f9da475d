/*
 * Builds the screen in code as a plain ListView, whose ArrayAdapter holds one two-line string per
 * record. onCreate sends a single list query for the current user's records, sorted by create date
 * descending. The success callback appends each record to the adapter, and the list refreshes. An
 * empty result shows a short toast, and a failure shows the server message in a long toast.
 * Nothing is cached, so each new instance of the activity queries again.
 */
package com.calvera.doctor.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.baselibrary.model.user.entity.MedicalWorkerAuthApplyRecord;

import java.util.HashMap;
import java.util.Map;

import lib.app.base.api.AppContext;
import lib.app.base.util.ToastUtils;
import lib.app.doctor.ApiConfig;

/**
 * 审核记录：当前用户的认证申请，新的在前，每条显示单位、姓名和审核意见
 */
public class ApplyRecordListActivity extends AppCompatActivity {

    public ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("审核记录");
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        setContentView(listView);
        Map<String, Object> qo = new HashMap<>();
        qo.put("userId", AppContext.getInstance().getUserId());
        qo.put("resultType", BaseQO.RESULT_TYPE_LIST);
        qo.put("orderByCreateDate", BaseQO.ORDER_DESC);
        PostEngine.requestObject(ApiConfig.QUERY_APPLY_RECORD, qo, new NetResponseListener() {
            @Override
            public void onSuccess(JSONResultO resultO) {
                for (MedicalWorkerAuthApplyRecord record : resultO.getList(MedicalWorkerAuthApplyRecord.class)) {
                    // Line one is the hospital name and the user name, separated by two spaces.
                    // Line two is the review memo, or 待审核 when the memo is null or empty.
                    adapter.add(record.getHospitalName() + "  " + record.getName() + "\n"
                            + (TextUtils.isEmpty(record.approvedMemo) ? "待审核" : record.approvedMemo));
                }
                // Checked after the loop, so the toast appears only when no records came back.
                if (adapter.isEmpty()) {
                    ToastUtils.show(ApplyRecordListActivity.this, "暂无申请记录", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailed(JSONResultO resultO) {
                ToastUtils.show(ApplyRecordListActivity.this, resultO.getMessage(), Toast.LENGTH_LONG);
            }
        });
    }
}
