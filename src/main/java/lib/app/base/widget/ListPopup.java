/*
 * Shows a list of items in a focusable PopupWindow anchored at the bottom of the activity's
 * window. show installs an ArrayAdapter whose rows pass through bindItem, which subclasses
 * override to show more than String.valueOf of the item. It then dims the activity to half alpha
 * and displays the popup. The dismiss listener set in the constructor restores full alpha on every
 * dismiss, whether from a row tap or an outside touch.
 */
package lib.app.base.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import lib.app.base.util.DialogUtils;

/**
 * A list that pops up at the screen's bottom over the dimmed activity; tapping a row closes it
 * and hands the row's item to the listener.
 */
public class ListPopup<T> extends PopupWindow {

    public interface OnItemSelectListener {
        void onItemSelect(Object selected);
    }

    public final Activity activity;
    public final ListView listView;

    public ListPopup(final Activity activity, int width, int height) {
        // The ListView is created here, handed to the super constructor as content, and read back
        // through getContentView; the final true makes the popup focusable.
        super(new ListView(activity), width, height, true);
        this.activity = activity;
        listView = (ListView) getContentView();
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        setOnDismissListener(() -> DialogUtils.setBackgroundAlpha(1F, activity));
    }

    /** Shows the item in its row. */
    public void bindItem(TextView firstText, T item) {
        firstText.setText(String.valueOf(item));
    }

    public void show(final List<T> items, final OnItemSelectListener listener) {
        listView.setAdapter(new ArrayAdapter<T>(activity, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                bindItem(view, getItem(position));
                return view;
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            listener.onItemSelect(items.get(position));
        });
        DialogUtils.setBackgroundAlpha(0.5F, activity);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
