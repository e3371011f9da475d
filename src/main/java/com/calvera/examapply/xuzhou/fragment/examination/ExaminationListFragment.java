/*
 * Builds its whole view in code: one centred TextView reading 考试列表, with no layout file and no
 * state.
 */
package com.calvera.examapply.xuzhou.fragment.examination;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * 考试列表: the plainest screen that the application detail's exam entry opens.
 */
public class ExaminationListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fresh view is made on each onCreateView call, so nothing is kept between views.
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText("考试列表");
        return view;
    }
}
