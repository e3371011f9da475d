/*
 * Reads a record id and a change type from the arguments. It shows the id in a single TextView
 * made in code, with no layout file.
 */
package com.calvera.membership.ui.specialcommittee.applyrecordetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * 加入专委会申请记录详情：the plainest screen, opened with record_id and changeType.
 */
public class SpacialCommiteeApplyRecordDetailFragment extends Fragment {

    public String recordId;
    public String changeType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must be set before display; a missing record_id shows as "null" in the text.
        recordId = getArguments().getString("record_id");
        changeType = getArguments().getString("changeType");
        TextView view = new TextView(inflater.getContext());
        view.setText("申请记录编号：" + recordId);
        return view;
    }
}
