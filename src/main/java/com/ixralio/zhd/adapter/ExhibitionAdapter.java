/*
 * Binds each hot-list item of the home data to one row. The title goes into a text view, and the
 * image path, prefixed with the shared image base URL, is loaded into the icon through GlideUtil.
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
 * 首页展台(热门服务)适配器
 */
public class ExhibitionAdapter extends BaseQuickAdapter<HomeData.HotListBean, BaseViewHolder> {

    /**
     * Context given by the caller at construction and used for every image load in convert.
     */
    private Context mContext;

    public ExhibitionAdapter(int layoutResId, List<HomeData.HotListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeData.HotListBean item) {
        helper.setText(R.id.tv_service_title, item.getTitle());
        GlideUtil.load(mContext, HttpHelper.BASE_IMG_URL + item.getImage(), (ImageView) helper.getView(R.id.iv_service_icon));
    }
}
