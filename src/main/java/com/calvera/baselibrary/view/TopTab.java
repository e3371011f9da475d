/*
 * setTabList rebuilds the row as one TextView per title and setCurrentItem recolours them, with
 * currentItem kept across rebuilds. A tap first moves the highlight, then tells the listener if
 * one is set.
 */
package com.calvera.baselibrary.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of equal tabs; the current one is shown in the primary colour and a tap reports its index.
 */
public class TopTab extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemClickListener onItemClickListener;
    public int currentItem;

    public TopTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabList(List<String> titles) {
        removeAllViews();
        if (titles == null) {
            return;
        }
        // 12dp converted to pixels for the top and bottom padding of each tab.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.size(); i++) {
            // Copied into a final local so each click listener keeps its own index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(position);
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            // Width 0 with weight 1 splits the row evenly among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Keeps the earlier selection when it still fits: with currentItem 3 and two new titles,
        // tab 0 is selected instead.
        setCurrentItem(currentItem < titles.size() ? currentItem : 0);
    }

    /**
     * Every child is cast to TextView, so this layout is meant to hold only the tabs from
     * setTabList; an index outside the row leaves every tab grey.
     */
    public void setCurrentItem(int position) {
        currentItem = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? Color.parseColor("#1E88E5") : Color.parseColor("#666666"));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
