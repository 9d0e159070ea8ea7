/*
 * Binds each news item of the home data to one row. The title, the origin and a shortened creation
 * time go into three text views, and the image path joined to the image base URL is loaded through
 * GlideUtil.
 */
package com.ixralio.zhd.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixralio.zhd.R;
import com.ixralio.zhd.app.HttpHelper;
import com.ixralio.zhd.mvp.bean.HomeData;
import com.ixralio.zhd.util.GlideUtil;

import java.util.List;

/**
 * 首页资讯列表适配器
 */
public class HomeNewsAdapter extends BaseQuickAdapter<HomeData.NewsListBean, BaseViewHolder> {

    private Context mContext;

    public HomeNewsAdapter(int layoutResId, List<HomeData.NewsListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeData.NewsListBean item) {
        String createTime = item.getCreateTime();
        // Keeps only the first 11 characters, so a 19-character timestamp is cut to indices 0 to
        // 10. A null value, or one of 11 characters or fewer, passes through unchanged.
        if (createTime != null && createTime.length() > 11) {
            createTime = createTime.substring(0, 11);
        }
        helper.setText(R.id.news_title, item.getTitle())
                .setText(R.id.news_subtitle, item.getOrigin())
                .setText(R.id.news_time, createTime);
        GlideUtil.load(mContext, HttpHelper.BASE_IMG_URL + item.getImage(), (ImageView) helper.getView(R.id.news_iv));
    }
}
