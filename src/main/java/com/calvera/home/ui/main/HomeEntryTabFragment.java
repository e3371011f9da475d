/*
 * Builds the entry grid entirely in code. The home entries are cut into pages of column times row
 * cells, each page a GridLayout, and a ViewPager shows the pages. The pages list is filled first
 * and then shared by the pager's onMeasure and its adapter, so it is complete before the pager is
 * measured. Each cell routes to its entry's link and passes the entry along.
 */
package com.calvera.home.ui.main;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calvera.baselibrary.model.entry.MainEntry;
import com.calvera.home.R;

import java.util.ArrayList;
import java.util.List;

import core.app.base.context.NavigationEntries;
import router.Router;

/**
 * The home screen's entry grid: the home entries in pages of column × row, a swipe apart; a tap
 * opens the entry's route.
 */
public class HomeEntryTabFragment extends Fragment {

    public List<GridLayout> pages;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both arguments must be above zero, because getInt gives 0 for a missing key and size is
        // used as a divisor below.
        int column = getArguments().getInt("column");
        int size = column * getArguments().getInt("row");
        pages = new ArrayList<>();
        List<MainEntry> entries = NavigationEntries.INSTANCE.getEntries(getContext(), NavigationEntries.EntryPosition.POSITION_HOME);
        for (int i = 0; i < entries.size(); i++) {
            // A new page starts every size entries: with column 4 and row 2, entries 0 to 7 fill
            // page 0 and entry 8 opens page 1.
            if (i % size == 0) {
                GridLayout grid = new GridLayout(getContext());
                grid.setColumnCount(column);
                pages.add(grid);
            }
            MainEntry entry = entries.get(i);
            TextView cell = new TextView(getContext());
            cell.setText(entry.name);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 24, 0, 24);
            cell.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.home_entry_icon, 0, 0);
            cell.setOnClickListener(v -> Router.build(entry.link).with("entry_data", entry).go(getContext()));
            // Computes the row and column within the page. For entry 13 with column 4 and size 8:
            // 13 % 8 = 5, so the row is 5 / 4 = 1, the column is 13 % 4 = 1, and the page is 13 /
            // 8 = 1.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(i % size / column), GridLayout.spec(i % column, 1f));
            // A width of 0 with weight 1 splits the page width evenly among the columns.
            params.width = 0;
            pages.get(i / size).addView(cell, params);
        }
        // as tall as its tallest page
        ViewPager pager = new ViewPager(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int height = 0;
                for (GridLayout page : pages) {
                    // Measuring each page with unlimited height gives its natural height; with no
                    // entries, the pager becomes 0 tall.
                    page.measure(widthMeasureSpec, MeasureSpec.UNSPECIFIED);
                    height = Math.max(height, page.getMeasuredHeight());
                }
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        };
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same GridLayout instances are added and removed, so pages are reused rather
                // than rebuilt.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        return pager;
    }
}
