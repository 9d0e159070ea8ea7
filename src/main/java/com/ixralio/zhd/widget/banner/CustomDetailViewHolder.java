/*
 * Creates a plain full-size image view for a detail banner page and loads into it the image whose
 * path is the bound data.
 */
package com.ixralio.zhd.widget.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ms.banner.holder.BannerViewHolder;
import com.ixralio.zhd.app.HttpHelper;
import com.ixralio.zhd.util.GlideUtil;

/**
 * 详情图片viewholder
 */
public class CustomDetailViewHolder implements BannerViewHolder<Object> {
    private ImageView mImageView;


    @Override
    public View createView(Context context) {
        mImageView = new ImageView(context);
        // FIT_XY stretches the image to fill the view without keeping its aspect ratio.
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mImageView.setLayoutParams(params);
        return mImageView;
    }

    @Override
    public void onBind(Context context, int position, Object data) {
        // data is turned into text by string concatenation, so a path such as a/b.jpg is appended
        // to the base URL unchanged.
        GlideUtil.load(context, HttpHelper.BASE_IMG_URL + data, mImageView);
    }
}
