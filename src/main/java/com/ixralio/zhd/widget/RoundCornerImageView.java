/*
 * Image view that clips its content to its own bounds with rounded corners of a fixed radius.
 */
package com.ixralio.zhd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片
 */
public class RoundCornerImageView extends AppCompatImageView {

    private Path path = new Path();
    private RectF rect = new RectF();
    private float radius;

    public RoundCornerImageView(Context context) {
        // Both shorter constructors chain to the three-argument one, so the radius is always
        // computed.
        this(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 6dp in pixels, fixed at construction: on a density 3.0 screen that is 18px, on density
        // 1.0 it is 6px.
        radius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // The rectangle follows the current width and height on every draw, so a resized view
        // needs no extra handling.
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
