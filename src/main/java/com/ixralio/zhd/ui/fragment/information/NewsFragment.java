/*
 * News list for one tag, which newInstance passes in through the arguments bundle. Data is fetched
 * through the presenter. The first response's first three items feed an auto-playing banner and
 * the rest fill a RecyclerView. Pull-to-refresh rebuilds both. Load-more appends pages until the
 * list reaches totalNum. The list, totalNum and the refresh layout's no-more-data flag are shared
 * between the listeners set in initEventAndData and the success and failure callbacks. Tapping a
 * banner page or a row opens NewsDetailActivity with that item's id.
 */
package com.ixralio.zhd.ui.fragment.information;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ms.banner.Banner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixralio.zhd.R;
import com.ixralio.zhd.app.HttpHelper;
import com.ixralio.zhd.base.RootFragment;
import com.ixralio.zhd.mvp.bean.AllNewsData;
import com.ixralio.zhd.mvp.main.NewsFgContract;
import com.ixralio.zhd.mvp.main.NewsFgPresenter;
import com.ixralio.zhd.ui.news.NewsDetailActivity;
import com.ixralio.zhd.util.GlideUtil;
import com.ixralio.zhd.util.HdActivityUtil;
import com.ixralio.zhd.widget.banner.ZixunBannerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:新闻资讯Fragment
 */

public class NewsFragment extends RootFragment<NewsFgPresenter> implements NewsFgContract.View {
    /**
     * Bundle key that newInstance writes the tag under and initEventAndData reads it back from.
     */
    private static final String TITLE = "title";
    /**
     * When the first response reports a total of at most this many items, load-more is switched
     * off.
     */
    public static final int PAGE_SIZE = 10;
    private static final int REQ_REMIND = 16;

    @BindView(R.id.view_main)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.top_banner)
    Banner banner;
    /**
     * The adapter is built on this instance, and every callback changes it in place and then calls
     * notifyDataSetChanged. Replacing the reference would leave the adapter showing the old list.
     */
    private List<AllNewsData.NewsBean> list = new ArrayList<>();
    private NewsAdapter adapter;
    /**
     * Items the list can hold: server total minus the banner items. For example, a total of 25
     * with 3 in the banner gives 22.
     */
    private int totalNum;//总条数
    /**
     * Sent with every request; it stays null when the fragment was created without arguments.
     */
    private String fragmentTag;//tag

    //静态工厂
    public static NewsFragment newInstance(String tag) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putString(TITLE, tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            fragmentTag = getArguments().getString(TITLE);
        }
        //初始化RV
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows are drawn from list; while it is empty the adapter shows the inflated empty layout
        // instead.
        adapter = new NewsAdapter(R.layout.item_news_recylerview, list);
        //空布局
        View emptyView = View.inflate(mContext, R.layout.recyclerview_empty, null);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableAutoLoadMore(true);
        // 设置刷新监听器
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh re-requests the initial data, and getNewsDataSuccess then rebuilds the
                // banner and the list from scratch.
                mPresenter.getNewsData(fragmentTag);
            }
        });
        // 设置加载更多监听器
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Stops once the adapter holds totalNum rows. With totalNum 22 and 22 rows, the footer
            // switches to no-more-data and no request is sent.
            if (adapter.getItemCount() >= totalNum) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mPresenter.getMoreNewsData(fragmentTag);
            }
        });
        // The success callback switches back to the main state.
        stateLoading();
        mPresenter.getNewsData(fragmentTag);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The detail screen gets the item's id as a String, plus a fixed title.
            bundle.putString("id", "" + ((AllNewsData.NewsBean) adapter.getItem(position)).getId());
            bundle.putString("title", "资讯");
            HdActivityUtil.gotoActivity(mContext, NewsDetailActivity.class, bundle);
        });
    }


    @Override
    public void getNewsDataSuccess(AllNewsData data) {
        // Clears any no-more-data state left by earlier paging, so load-more works again after a
        // reload.
        refreshLayout.finishRefresh();
        refreshLayout.resetNoMoreData();
        list.clear();
        List<AllNewsData.NewsBean> startList = new ArrayList<>();
        List<AllNewsData.NewsBean> restList = new ArrayList<>();
        // With more than three items, the first three go to the banner and the rest to the list.
        // For example, 10 items give banner 0–2 and list 3–9. With three or fewer, all go to the
        // banner and the list stays empty. A null list leaves both empty.
        if (data.getList() != null && data.getList().size() > 3) {//头部滚动
            startList.addAll(data.getList().subList(0, 3));
            restList.addAll(data.getList().subList(3, data.getList().size()));
        } else if (data.getList() != null) {
            startList.addAll(data.getList());
        }
        //设置轮播数据
        List<String> title = new ArrayList<>();
        for (int i = 0; i < startList.size(); i++) {
            title.add(startList.get(i).getTitle());
        }
        // Both the titles and the click handler come from this call's own startList, so banner
        // positions line up with the pages passed to setPages.
        banner.setAutoPlay(true)
                .setPages(startList, ZixunBannerHolder::new)
                .setBannerStyle(5)
                .setBannerTitles(title)
                .setIndicatorGravity(7)
                .setOnBannerClickListener(position -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "" + startList.get(position).getId());
                    bundle.putString("title", "资讯");
                    HdActivityUtil.gotoActivity(mContext, NewsDetailActivity.class, bundle);
                })
                .start();
        banner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
            }
        });
        list.addAll(restList);    //列表数据
        // Example: a total of 25 and 3 banner items give totalNum 22, the limit the load-more
        // listener checks.
        totalNum = data.getTotal() - startList.size();//总条数
        // Example: a total of 8 disables load-more, and a total of 25 enables it.
        if (data.getTotal() <= PAGE_SIZE) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        stateMain();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getMoreNewsDataSuccess(AllNewsData data) {
        refreshLayout.finishLoadMore();
        // Appends the next page. The load-more listener compares the larger count with totalNum
        // before asking again.
        list.addAll(data.getList());
        adapter.notifyDataSetChanged();
    }

    /**
     * 请求访问列表失败
     */
    @Override
    public void getListFaild() {
        // Only the refresh indicator and the no-more-data flag are reset; the rows already shown
        // stay.
        refreshLayout.finishRefresh();
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void getMoreListFailed() {
        // Rows already loaded stay in place; only the page state and the load-more indicator are
        // reset.
        stateMain();
        refreshLayout.finishLoadMore();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zixun;
    }

    /**
     * Fills each row with the item's title, origin, shortened create time and image.
     */
    public class NewsAdapter extends BaseQuickAdapter<AllNewsData.NewsBean, BaseViewHolder> {

        public NewsAdapter(int layoutResId, @Nullable List<AllNewsData.NewsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AllNewsData.NewsBean item) {
            String createTime = item.getCreateTime();
            // Keeps at most the first 11 characters. A 19-character value keeps characters 0–10;
            // shorter values are shown whole.
            if (createTime.length() > 11) {
                createTime = createTime.substring(0, 11);
            }
            helper.setText(R.id.news_title, item.getTitle())
                    .setText(R.id.news_subtitle, item.getOrigin())
                    .setText(R.id.news_time, createTime);
            // The item's image path is appended to HttpHelper.BASE_IMG_URL to form the address
            // Glide loads.
            GlideUtil.load(mContext, HttpHelper.BASE_IMG_URL + item.getImage(), (ImageView) helper.getView(R.id.news_iv));
        }
    }

}
