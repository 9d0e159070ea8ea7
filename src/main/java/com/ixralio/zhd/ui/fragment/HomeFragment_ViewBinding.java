/*
 * Binds the home fragment's view fields to views looked up by id in the given source, and clears
 * them again on unbind. The constructor stores the target and assigns each field through the
 * Finder; unbind nulls the same fields and then drops the target, so a second unbind call fails.
 * Construction must happen after the layout exists, since every lookup here is required.
 */
package com.ixralio.zhd.ui.fragment;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ms.banner.Banner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixralio.zhd.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  public HomeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is missing or the view is not of the given
    // class; the quoted text names the field in that error.
    target.topBanner = finder.findRequiredViewAsType(source, R.id.top_banner, "field 'topBanner'", Banner.class);
    target.rvExhibition = finder.findRequiredViewAsType(source, R.id.rv_exhibition_stand, "field 'rvExhibition'", RecyclerView.class);
    target.containerAds = finder.findRequiredViewAsType(source, R.id.container_ads, "field 'containerAds'", LinearLayout.class);
    target.adBanner = finder.findRequiredViewAsType(source, R.id.ad_banner, "field 'adBanner'", Banner.class);
    target.viewFlipper = finder.findRequiredViewAsType(source, R.id.filpper, "field 'viewFlipper'", ViewFlipper.class);
    target.rvYouZhi = finder.findRequiredViewAsType(source, R.id.rv_youzhishanghu, "field 'rvYouZhi'", RecyclerView.class);
    target.nestedScrollView = finder.findRequiredViewAsType(source, R.id.view_main, "field 'nestedScrollView'", NestedScrollView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.containerYouzhiShanghu = finder.findRequiredViewAsType(source, R.id.container_youzhi_shanghu, "field 'containerYouzhiShanghu'", LinearLayout.class);
    target.containerNews = finder.findRequiredViewAsType(source, R.id.container_news, "field 'containerNews'", LinearLayout.class);
    // viewHolder is bound as a plain View, so no type check is done for it.
    target.viewHolder = finder.findRequiredView(source, R.id.view_holder, "field 'viewHolder'");
    target.containerZhaoShang = finder.findRequiredViewAsType(source, R.id.container_zhaoshang, "field 'containerZhaoShang'", LinearLayout.class);
    target.adContainer = finder.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing here makes double unbinding visible instead
    // of silently repeating it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBanner = null;
    target.rvExhibition = null;
    target.containerAds = null;
    target.adBanner = null;
    target.viewFlipper = null;
    target.rvYouZhi = null;
    target.nestedScrollView = null;
    target.refreshLayout = null;
    target.containerYouzhiShanghu = null;
    target.containerNews = null;
    target.viewHolder = null;
    target.containerZhaoShang = null;
    target.adContainer = null;

    // Clearing target last is what arms the check above for any later call.
    this.target = null;
  }
}
