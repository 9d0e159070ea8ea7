/*
 * Builds one banner page from the ad_banner_item layout and loads an advertisement image into its
 * rounded image view. The image URL is the base image address followed by the item's image path.
 */
package com.ixralio.zhd.widget.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ms.banner.holder.BannerViewHolder;
import com.ixralio.zhd.R;
import com.ixralio.zhd.app.HttpHelper;
import com.ixralio.zhd.mvp.bean.HomeData;
import com.ixralio.zhd.util.GlideUtil;
import com.ixralio.zhd.widget.RoundCornerImageView;

public class AdViewHolder<T> implements BannerViewHolder<T> {
    private RoundCornerImageView mIv;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.ad_banner_item, null);
        mIv = (RoundCornerImageView) view.findViewById(R.id.iv_banner_item);
        return view;
    }

    @Override
    public void onBind(Context context, int position, T data) {
        // Relies on mIv set by createView on this same instance, and data must be a
        // HomeData.AdvertiseListBean or the cast throws.
        GlideUtil.load(context, HttpHelper.BASE_IMG_URL +((HomeData.AdvertiseListBean)data).getImage(),mIv);
    }
}
