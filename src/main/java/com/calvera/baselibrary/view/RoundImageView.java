/*
 * Each onDraw rebuilds the reused circle path from the current size and clips the canvas to it
 * before the image view draws.
 */
package com.calvera.baselibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that shows its image in a circle.
 */
public class RoundImageView extends AppCompatImageView {

    public final Path circle = new Path();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        circle.reset();
        // Radius is half the shorter side: a 200x100 view gets a circle centred at (100, 50) with
        // radius 50.
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(circle);
        super.onDraw(canvas);
    }
}
