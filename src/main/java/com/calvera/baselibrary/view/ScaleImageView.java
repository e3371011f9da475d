/*
 * onMeasure takes the width the parent offers and derives the height from the drawable's intrinsic
 * aspect, falling back to normal measurement when that is not possible.
 */
package com.calvera.baselibrary.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose height follows its width in the proportions of its image.
 */
public class ScaleImageView extends AppCompatImageView {

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // No drawable, a non-positive intrinsic width or an unconstrained width leaves no ratio to
        // apply.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // Integer arithmetic: width 1080 with a 400x300 drawable gives 1080 * 300 / 400 = 810; the
        // height spec is ignored here.
        setMeasuredDimension(width, width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
    }
}
