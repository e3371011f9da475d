package com.calvera.home.ui.main;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calvera.baselibrary.model.entry.MainEntry;
import com.calvera.home.R;

import java.util.List;

import core.app.base.context.NavigationEntries;
import router.Router;

/**
 * The home screen's entry grid: the home entries, column to a row; a tap opens the entry's route.
 */
public class HomeEntryTabFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int column = getArguments().getInt("column");
        GridLayout grid = new GridLayout(getContext());
        grid.setColumnCount(column);
        List<MainEntry> entries = NavigationEntries.INSTANCE.getEntries(getContext(), NavigationEntries.EntryPosition.POSITION_HOME);
        for (int i = 0; i < entries.size(); i++) {
            MainEntry entry = entries.get(i);
            TextView cell = new TextView(getContext());
            cell.setText(entry.name);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 24, 0, 24);
            cell.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.home_entry_icon, 0, 0);
            cell.setOnClickListener(v -> Router.build(entry.link).with("entry_data", entry).go(getContext()));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(i / column), GridLayout.spec(i % column, 1f));
            params.width = 0;
            grid.addView(cell, params);
        }
        return grid;
    }
}
