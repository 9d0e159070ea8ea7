/*
 * A read-only form row that shows a title above a horizontal row of square images loaded from the
 * server. setData clears the old images and adds one 80 dp thumbnail per entry. The form hooks do
 * nothing, so the row always passes verification.
 */
package com.ixralio.zhd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixralio.zhd.R;
import com.ixralio.zhd.app.HttpHelper;
import com.ixralio.zhd.mvp.bean.PicData;
import com.ixralio.zhd.util.GlideUtil;

import java.util.List;

/**
 * 只读展示图片: 标题 + 横向图片列表
 */
public class ShowPicView extends LinearLayout implements BaseCustomerVew {
    private TextView mTvTitle;
    private LinearLayout mLlPics;

    public ShowPicView(Context context) {
        super(context);
        init();
    }

    public ShowPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The layout is inflated without a parent, so its root params are ignored; the view is
        // then added with full width and wrapped height.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_show_pic, null);
        mTvTitle = (TextView) view.findViewById(R.id.showPicView_tv_title);
        mLlPics = (LinearLayout) view.findViewById(R.id.showPicView_ll_pics);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(String title, List<PicData> pics) {
        mTvTitle.setText(title);
        // Existing thumbnails are cleared first, so repeated calls replace the images instead of
        // adding to them.
        mLlPics.removeAllViews();
        // Sizes are dp values scaled by density; on a screen with density 2.0, each image is 160
        // px square with a 16 px gap on its right.
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        for (PicData pic : pics) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams lp = new LayoutParams(size, size);
            lp.rightMargin = margin;
            mLlPics.addView(imageView, lp);
            // The full address is HttpHelper.BASE_IP followed by the picture's url value.
            GlideUtil.load(getContext(), HttpHelper.BASE_IP + pic.getUrl(), imageView);
        }
    }

    @Override
    public void reset() {
    }

    @Override
    public boolean verify() {
        return true;
    }
}
