/*
 * A vertical block, centred horizontally, with a full-width scaled image above a dark-grey title.
 * The image starts as the default upload picture. bindField sets the title and records whether the
 * photo is essential.
 */
package com.calvera.doctor.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvera.baselibrary.view.ScaleImageView;
import com.calvera.doctor.R;

import lib.app.base.util.DialogUtils;

/**
 * 认证申请的照片字段（头像、证书）：照片预览，其下是字段名（必填的带红色*）。
 */
public class ProfilePhotoView extends LinearLayout {
    public final ScaleImageView imageView;
    public final TextView titleText;
    public boolean essential;

    public ProfilePhotoView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        imageView = new ScaleImageView(context, null);
        imageView.setImageResource(R.drawable.ic_def_photo_upload);
        titleText = new TextView(context);
        titleText.setTextColor(0xFF333333);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(titleText);
    }

    public void bindField(String name, boolean essential) {
        this.essential = essential;
        // Marks essential names the same way as the row views: " *" is appended and the asterisk
        // is passed to the highlight helper with red. Here the name comes before the flag in the
        // parameters.
        titleText.setText(essential ? DialogUtils.highlight("*", Color.RED, new SpannableString(name + " *")) : name);
    }
}
