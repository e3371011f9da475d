/*
 * A vertical white block built in code: a dark-grey title above a text box whose text starts at
 * the top-left. Callers set the title, the minimum line count and the essential flag, and read the
 * input with getBottomText.
 */
package com.calvera.doctor.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.ui.kit.layout.util.DensityUtils;

/**
 * 认证申请的简介字段（出诊时间、专业擅长、个人介绍、申请原因）：标题和其下的多行输入框。
 */
public class ApplySkillIntroView extends LinearLayout {
    public final TextView titleText;
    public final EditText bottomEdit;
    public boolean essential;

    public ApplySkillIntroView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = DensityUtils.dp2px(15F);
        // Pixel padding of 15dp on the left and right, and half of that on the top and bottom,
        // rounded down by integer division. For example, 45px gives 22px.
        setPadding(padding, padding / 2, padding, padding / 2);
        titleText = new TextView(context);
        titleText.setTextColor(0xFF333333);
        bottomEdit = new EditText(context);
        bottomEdit.setGravity(Gravity.TOP | Gravity.START);
        bottomEdit.setHint("请填写，500字以内");
        addView(titleText);
        addView(bottomEdit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Sets the box's minimum line count. The hint text stays the one given in the constructor.
     */
    public void setBottomHint(int minLines) {
        bottomEdit.setMinLines(minLines);
    }

    public void setSkillintroTitle(String title) {
        titleText.setText(title);
    }

    public CharSequence getBottomText() {
        return bottomEdit.getText();
    }

    public void setBottomText(String text) {
        bottomEdit.setText(text);
    }

    /** 必填且显示在界面上时为真 */
    public boolean getIsShow() {
        // isShown also requires the view to be attached and every ancestor to be visible, so a
        // block inside a hidden parent returns false even when it is essential.
        return essential && isShown();
    }
}
