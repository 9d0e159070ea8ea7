/*
 * Wraps Glide image loading in three overloads: a plain load, a rounded-corner bitmap load through
 * a custom target, and a load with a placeholder and error image plus optional circle crop.
 */
package com.ixralio.zhd.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixralio.zhd.widget.CircularBitmapImageViewTarget;

/**
 * 图片加载
 */

public class GlideUtil {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * @param radius 圆角半径
     */
    public static void load(Context context, String url, ImageView imageView, int radius) {
        // The bitmap is center-cropped first and then handed, with the radius, to
        // CircularBitmapImageViewTarget instead of going straight into the view.
        Glide.with(context).asBitmap().load(url).centerCrop()
                .into(new CircularBitmapImageViewTarget(context, imageView, radius));
    }

    /**
     * @param isCircle       是否裁剪为圆形
     * @param placeholderRes 占位图/失败图
     */
    public static void load(Context context, String url, ImageView imageView, boolean isCircle, int placeholderRes) {
        // One resource serves as both the loading placeholder and the failure image.
        RequestOptions options = new RequestOptions().placeholder(placeholderRes).error(placeholderRes);
        if (isCircle) {
            // RequestOptions calls return the options to use, so the result is assigned back.
            options = options.circleCrop();
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
