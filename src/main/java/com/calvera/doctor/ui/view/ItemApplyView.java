/*
 * A horizontal white row built in code, with the field name on the left and a single-line content
 * text that fills the remaining width, aligned to the end. The layout's android:text becomes the
 * first title. bindField later replaces that title and records whether the field is essential. The
 * chosen value is kept in contentTag apart from the displayed text, so callers read the label with
 * getText and the value with getContentTag.
 */
package com.calvera.doctor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.app.base.util.DialogUtils;
import lib.ui.kit.layout.util.DensityUtils;

/**
 * 认证申请的一行：左边字段名（必填的带红色*），右边所填或所选的内容；
 * 在布局中用 android:text 给出字段名。
 */
public class ItemApplyView extends LinearLayout {
    public final TextView titleText;
    public final TextView contentText;
    public boolean essential;
    /** 内容对应的值（如性别的 male / female） */
    public Object contentTag;

    public ItemApplyView(Context context) {
        this(context, null);
    }

    public ItemApplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = DensityUtils.dp2px(15F);
        setPadding(padding, 0, padding, 0);
        titleText = new TextView(context);
        titleText.setTextColor(0xFF333333);
        contentText = new TextView(context);
        contentText.setTextColor(0xFF666666);
        contentText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        contentText.setSingleLine(true);
        addView(titleText);
        // A width of zero with weight 1 makes the content take all the space the title leaves.
        addView(contentText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F));
        // Reads android:text from the layout attributes. With attrs null, as from the one-argument
        // constructor, getText returns null and the title starts empty. The array is recycled
        // straight away, as TypedArray requires.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        titleText.setText(array.getText(0));
        array.recycle();
    }

    public void bindField(boolean essential, String name) {
        this.essential = essential;
        // For an essential field, a space and an asterisk are appended, so 姓名 becomes "姓名 *". That
        // asterisk is passed to the highlight helper with red, while non-essential names are shown
        // as given.
        titleText.setText(essential ? DialogUtils.highlight("*", Color.RED, new SpannableString(name + " *")) : name);
    }

    public void setContentHint(int hint) {
        contentText.setHint(hint);
    }

    public void setText(CharSequence text) {
        contentText.setText(text);
    }

    public CharSequence getText() {
        return contentText.getText();
    }

    public Object getContentTag() {
        return contentTag;
    }

    public void setContentTag(Object contentTag) {
        this.contentTag = contentTag;
    }
}
