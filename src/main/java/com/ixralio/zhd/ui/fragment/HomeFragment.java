/*
 * Builds the home screen from one HomeData response: a top banner, an optional ad banner, a
 * four-column exhibition grid, an optional building section and up to eight news items. The lists
 * are created empty, and setDataToView runs once before the request so that every section is set
 * up. Each successful refresh clears and refills the lists in place and runs setDataToView again,
 * which re-creates the grid and news adapters over the same lists. Click handlers look items up by
 * position at tap time, and the banner and grid handlers pass link, link type and title to
 * HomeJumpUtil.
 */
package com.ixralio.zhd.ui.fragment;

import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import butterknife.BindView;

import com.ms.banner.Banner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixralio.zhd.R;
import com.ixralio.zhd.adapter.ExhibitionAdapter;
import com.ixralio.zhd.adapter.HomeNewsAdapter;
import com.ixralio.zhd.base.RootFragment;
import com.ixralio.zhd.mvp.bean.HomeData;
import com.ixralio.zhd.mvp.main.HomeContract;
import com.ixralio.zhd.mvp.main.HomePresenter;
import com.ixralio.zhd.ui.news.NewsDetailActivity;
import com.ixralio.zhd.util.HdActivityUtil;
import com.ixralio.zhd.util.HomeJumpUtil;
import com.ixralio.zhd.widget.ZhaoShangViewCreator;
import com.ixralio.zhd.widget.banner.AdViewHolder;
import com.ixralio.zhd.widget.banner.CustomViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends RootFragment<HomePresenter> implements HomeContract.View {
    @BindView(R.id.top_banner)
    Banner topBanner;
    @BindView(R.id.rv_exhibition_stand)
    RecyclerView rvExhibition;
    @BindView(R.id.container_ads)
    LinearLayout containerAds;
    @BindView(R.id.ad_banner)
    Banner adBanner;
    @BindView(R.id.filpper)
    ViewFlipper viewFlipper;
    @BindView(R.id.rv_youzhishanghu)
    RecyclerView rvYouZhi;
    @BindView(R.id.view_main)
    NestedScrollView nestedScrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.container_youzhi_shanghu)
    LinearLayout containerYouzhiShanghu;
    @BindView(R.id.container_news)
    LinearLayout containerNews;
    @BindView(R.id.view_holder)
    View viewHolder;
    @BindView(R.id.container_zhaoshang)
    LinearLayout containerZhaoShang;
    @BindView(R.id.ad_container)
    FrameLayout adContainer;

    private List<HomeData.BannerListBean> topBannerList; // 顶部轮播图
    private List<HomeData.AdvertiseListBean> adBannerList; //底部轮播图
    private List<HomeData.NewsListBean> newsList;
    private ArrayList<HomeData.HotListBean> zhanTaiList;//展台
    private ArrayList<HomeData.MerchantListBean> MerchantList;
    private List<HomeData.BulidingListBean> bulidingList;
    private ExhibitionAdapter exhibitionAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // The lists must exist before setDataToView runs below, since it reads each one.
        topBannerList = new ArrayList<>();
        adBannerList = new ArrayList<>();
        newsList = new ArrayList<>();
        zhanTaiList = new ArrayList<>();
        MerchantList = new ArrayList();
        bulidingList = new ArrayList<>();
        // The screen only supports pull-to-refresh, with no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableNestedScroll(true);
        // A refresh re-requests the whole home payload.
        refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.getData());
        setDataToView();
        mPresenter.getData();
    }

    @Override
    public void getDataSuccess(HomeData homeData) {
        // Every list is cleared before refilling, so a refresh replaces the previous contents
        // instead of appending to them.
        refreshLayout.finishRefresh();
        topBannerList.clear();
        adBannerList.clear();
        newsList.clear();
        zhanTaiList.clear();
        MerchantList.clear();
        bulidingList.clear();
        topBannerList.addAll(homeData.getBannerList());
        adBannerList.addAll(homeData.getAdvertiseList());
        newsList.addAll(homeData.getNewsList());
        zhanTaiList.addAll(homeData.getHotList());
        MerchantList.addAll(homeData.getMerchantList());
        // Each building keeps only the first comma-separated image, so "a.jpg,b.jpg" becomes
        // "a.jpg"; a null image stays null.
        for (int i = 0; i < homeData.getBulidingList().size(); i++) {
            HomeData.BulidingListBean bean = homeData.getBulidingList().get(i);
            if (bean.getImage() != null) {
                String imgUrl = bean.getImage().split(",")[0];
                bean.setImage(imgUrl);
            }
            bulidingList.add(bean);
        }
        setDataToView();
    }

    @Override
    public void getDataFailed() {
        refreshLayout.finishRefresh();
    }

    private void setDataToView() {
        // Runs on every setDataToView call with the current list, which is empty on the first
        // call.
        topBanner.setAutoPlay(true)
                .setOffscreenPageLimit(topBannerList.size())
                .setPages(topBannerList, CustomViewHolder::new)
                .setBannerStyle(1)
                .setIndicatorGravity(6)
                .setOnBannerClickListener(i -> {
                    // Looks up the tapped page in topBannerList at tap time, so it always reflects
                    // the latest refresh.
                    String link = topBannerList.get(i).getLink();
                    String linkType = topBannerList.get(i).getLinkType();
                    String title = topBannerList.get(i).getTitle();
                    new HomeJumpUtil(mContext, link, linkType, title).jump();
                })
                .start();

        // The ad section is shown only when there is at least one ad; otherwise viewHolder takes
        // its place.
        if (adBannerList.size() > 0) {
            containerAds.setVisibility(View.VISIBLE);
            adBanner.setVisibility(View.VISIBLE);
            viewHolder.setVisibility(View.GONE);
            adBanner.setAutoPlay(true)
                    .setOffscreenPageLimit(adBannerList.size())
                    .setPages(adBannerList, AdViewHolder::new)
                    .setBannerStyle(1)
                    .setIndicatorGravity(6)
                    .setOnBannerClickListener(i -> {
                        String link = adBannerList.get(i).getLink();
                        String linkType = adBannerList.get(i).getLinkType();
                        String title = adBannerList.get(i).getTitle();
                        new HomeJumpUtil(mContext, link, linkType, title).jump();
                    })
                    .start();
        } else {
            containerAds.setVisibility(View.GONE);
            viewHolder.setVisibility(View.VISIBLE);
        }

        // Exhibition items are laid out four per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        rvExhibition.setLayoutManager(gridLayoutManager);
        exhibitionAdapter = new ExhibitionAdapter(R.layout.item_homeservice, zhanTaiList, mContext);
        rvExhibition.setAdapter(exhibitionAdapter);
        exhibitionAdapter.setOnItemClickListener((adapter, view, i) -> {
            String link = zhanTaiList.get(i).getLink();
            String linkType = zhanTaiList.get(i).getLinkType();
            String title = zhanTaiList.get(i).getTitle();
            new HomeJumpUtil(mContext, link, linkType, title).jump();
        });

        if (bulidingList.size() > 0) {
            containerZhaoShang.setVisibility(View.VISIBLE);
            // Cleared first so repeated refreshes do not stack building views in the container.
            adContainer.removeAllViews();
            new ZhaoShangViewCreator(bulidingList, mContext, adContainer, 16).createAdView();
        } else {
            containerZhaoShang.setVisibility(View.GONE);
        }
        if (newsList.size() > 0) {
            // Trims newsList itself to its first 8 items, so for 12 items only items 0 to 7
            // remain, and click positions match the shown rows.
            if (newsList.size() > 8) {
                // copy the first 8 before clearing, since subList is a view of newsList
                List<HomeData.NewsListBean> protalBeanList = new ArrayList<>(newsList.subList(0, 8));
                newsList.clear();
                newsList.addAll(protalBeanList);
            }
            // The news list is shown in rvYouZhi inside containerYouzhiShanghu.
            containerYouzhiShanghu.setVisibility(View.VISIBLE);
            rvYouZhi.setLayoutManager(new LinearLayoutManager(mContext));
            HomeNewsAdapter adapter = new HomeNewsAdapter(R.layout.item_homenews_new, newsList, mContext);
            rvYouZhi.setAdapter(adapter);

            adapter.setOnItemClickListener((adapter1, view, i) -> {
                Bundle bundle = new Bundle();
                // The id is turned into a String, and the title is a fixed string.
                bundle.putString("id", newsList.get(i).getId() + "");
                bundle.putString("title", "资讯");
                HdActivityUtil.gotoActivity(mContext, NewsDetailActivity.class, bundle);
            });
        } else {
            containerYouzhiShanghu.setVisibility(View.GONE);
        }
    }
}
