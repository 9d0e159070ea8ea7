/*
 * Glide target that shows a loaded bitmap with rounded corners: instead of setting the raw bitmap,
 * setResource wraps it in a RoundedBitmapDrawable using the stored radius and puts that drawable
 * on the view.
 */
package com.ixralio.zhd.widget;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * <p>自定义bitmap图片形状类
 */
public class CircularBitmapImageViewTarget extends BitmapImageViewTarget {

    private ImageView imageView;
    private int radius;
    private Context context;

    /**
     * @param context   上下文
     * @param imageView 显示控件
     * @param radius    圆角半径
     */
    public CircularBitmapImageViewTarget(Context context, ImageView imageView, int radius) {
        super(imageView);
        this.context = context;
        this.imageView = imageView;
        this.radius = radius;
    }

    @Override
    protected void setResource(Bitmap resource) {
        //创建一个圆角drawable
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
        // Radius is in pixels; half the image's side gives a circle, smaller values only round the
        // corners.
        circularBitmapDrawable.setCornerRadius(radius);
        //给ImageView设置圆角drawable
        imageView.setImageDrawable(circularBitmapDrawable);
    }
}
