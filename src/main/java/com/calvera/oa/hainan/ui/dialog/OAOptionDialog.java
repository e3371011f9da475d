/*
 * Builds a title-less dialog from a layout with a title, a vertical list and cancel and confirm
 * buttons, and exposes those views so callers can fill them. setTexts copies the current values of
 * three observable fields once, so later changes to those fields do not show. The static
 * showOption draws any text row with a checked or unchecked icon.
 */
package com.calvera.oa.hainan.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.oa.hainan.R;

/**
 * 选项对话框：标题、选项列表、取消和确定
 */
public class OAOptionDialog extends Dialog {

    public final TextView titleView;
    public final RecyclerView listView;
    public final TextView cancelView;
    public final TextView confirmView;

    public OAOptionDialog(Context context) {
        super(context);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.oa_hainan_dialog_option_list);
        titleView = findViewById(R.id.oa_hainan_dialog_title);
        listView = findViewById(R.id.oa_hainan_list);
        cancelView = findViewById(R.id.oa_hainan_dialog_cancel);
        confirmView = findViewById(R.id.oa_hainan_dialog_confirm);
        // Without a layout manager the RecyclerView lays out no rows.
        listView.setLayoutManager(new LinearLayoutManager(context));
    }

    public void setTexts(ObservableField<String> title, ObservableField<String> cancelText, ObservableField<String> confirmText) {
        titleView.setText(title.get());
        cancelView.setText(cancelText.get());
        confirmView.setText(confirmText.get());
    }

    /**
     * 选项行：文字，已选时显示勾选图标
     */
    public static void showOption(View view, String text, boolean selected) {
        // The view must be a TextView, or this cast throws ClassCastException.
        TextView textView = (TextView) view;
        textView.setText(text);
        // The icon goes on the left; the zeros leave the top, right and bottom drawables empty.
        textView.setCompoundDrawablesWithIntrinsicBounds(selected ? R.drawable.oa_hainan_ic_multiple_checked : R.drawable.oa_hainan_ic_multiple_unchecked, 0, 0, 0);
    }
}
