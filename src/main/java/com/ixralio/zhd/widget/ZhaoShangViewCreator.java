/*
 * Builds a horizontally scrolling strip of rounded images, one per building in the list, and adds
 * it to a given FrameLayout. The constructor only stores the inputs and createAdView does the
 * work. Each call to createAdView adds another strip to the container.
 */
package com.ixralio.zhd.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixralio.zhd.app.HttpHelper;
import com.ixralio.zhd.mvp.bean.HomeData;
import com.ixralio.zhd.util.GlideUtil;

import java.util.List;

/**
 * 首页招商楼宇展示: 每个楼宇一张图片, 横向排列, 可左右滑动
 */
public class ZhaoShangViewCreator {

    private List<HomeData.BulidingListBean> list;
    private Context context;
    private FrameLayout container;
    private int space;

    /**
     * @param space 图片间距(dp)
     */
    public ZhaoShangViewCreator(List<HomeData.BulidingListBean> list, Context context, FrameLayout container, int space) {
        this.list = list;
        this.context = context;
        this.container = container;
        this.space = space;
    }

    public void createAdView() {
        float density = context.getResources().getDisplayMetrics().density;
        int spacePx = (int) (space * density);
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        LinearLayout llContent = new LinearLayout(context);
        llContent.setOrientation(LinearLayout.HORIZONTAL);
        // Right padding on the row plus a left margin on every image gives equal gaps at both
        // ends; space 10 on a screen with density 2.0 puts 20 px before each image and 20 px after
        // the last.
        llContent.setPadding(0, 0, spacePx, 0);
        for (HomeData.BulidingListBean bean : list) {
            RoundCornerImageView imageView = new RoundCornerImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each image is fixed at 240 by 140 dp, however many buildings there are.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (240 * density), (int) (140 * density));
            lp.leftMargin = spacePx;
            llContent.addView(imageView, lp);
            // The image address is HttpHelper.BASE_IMG_URL followed by the bean's image value.
            GlideUtil.load(context, HttpHelper.BASE_IMG_URL + bean.getImage(), imageView);
        }
        scrollView.addView(llContent);
        // The strip fills the container's width and wraps to the image height.
        container.addView(scrollView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
