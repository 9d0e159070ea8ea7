/*
 * Builds one news banner page from the zixun_banner_item layout and shows the news item's image,
 * loaded from the base image URL plus its image path.
 */
package com.ixralio.zhd.widget.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ms.banner.holder.BannerViewHolder;
import com.ixralio.zhd.R;
import com.ixralio.zhd.app.HttpHelper;
import com.ixralio.zhd.mvp.bean.AllNewsData;
import com.ixralio.zhd.util.GlideUtil;

public class ZixunBannerHolder<T> implements BannerViewHolder<T>{
    private ImageView mIv;
    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.zixun_banner_item, null);
        mIv = (ImageView) view.findViewById(R.id.iv_banner_item);
        return view;
    }

    @Override
    public void onBind(Context context, int position, T data) {
        // Casts data to AllNewsData.NewsBean, so other item types throw; mIv must already be set
        // by createView.
        GlideUtil.load(context, HttpHelper.BASE_IMG_URL +((AllNewsData.NewsBean)data).getImage(),mIv);
    }
}
