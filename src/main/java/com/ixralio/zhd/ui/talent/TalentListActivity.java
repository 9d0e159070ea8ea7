/*
 * Shows a two-column grid of items for the id passed in the intent extras, with pull-to-refresh
 * and paged load-more driven by the presenter. The first load and each refresh call getNotify, and
 * the result lands in showContent, which replaces the shared list and records the server total.
 * Load-more calls getMoreNotify and appends its page in showMoreContent. The adapter holds the
 * same list object, so each change is followed by notifyDataSetChanged. Tapping an item opens
 * EnterpriseSvDetailActivity with that item's id.
 */
package com.ixralio.zhd.ui.talent;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixralio.zhd.R;
import com.ixralio.zhd.app.HttpHelper;
import com.ixralio.zhd.base.RootActivity;
import com.ixralio.zhd.mvp.bean.ServiceSecondData;
import com.ixralio.zhd.mvp.talent.TalentListContract;
import com.ixralio.zhd.mvp.talent.TalentListPresenter;
import com.ixralio.zhd.ui.otherservice.EnterpriseSvDetailActivity;
import com.ixralio.zhd.util.GlideUtil;
import com.ixralio.zhd.util.HdActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class TalentListActivity extends RootActivity<TalentListPresenter> implements TalentListContract.View {


    /**
     * Compared only with the total in showContent, to decide whether load-more is offered after
     * the first page.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Total reported by the last showContent; load-more stops once the adapter holds this many
     * items.
     */
    private int totalNum;
     /**
      * The same instance is handed to the adapter, so it is cleared and refilled in place rather
      * than reassigned.
      */
     private  List<ServiceSecondData.ListBean> list = new ArrayList<>();
    private String id;

    @BindView(R.id.recyclertalent)
    RecyclerView recyclerView;

    @BindView(R.id.view_main)
    SmartRefreshLayout refreshLayout;

    TalentlistAdapter adapter;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Without extras there is no id, so the screen shows a toast and stays without an adapter,
        // listeners or a request.
        if (getIntent().getExtras() == null) {
            showToast("数据出错");
            return;
        }
        id = getIntent().getExtras().getString("id");
        // A missing or empty "title" extra falls back to a placeholder title.
        initToolBar("返回", TextUtils.isEmpty(getIntent().getExtras().getString("title")) ? "标题" : getIntent().getExtras().getString("title"));
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(manager);
        adapter = new TalentlistAdapter(R.layout.item_recycler_talent, list);
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getNotify(id);
            }
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {

            // With totalNum 25, a grid of 20 items triggers another page request, while 25 items
            // ends paging with the no-more-data footer.
            if (adapter.getItemCount() >= totalNum) {
                refreshLayout1.finishLoadMoreWithNoMoreData();
            } else {
                mPresenter.getMoreNotify(id);
            }
        });
        mPresenter.getNotify(id);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                // The id is turned into a string with "" + so it can go into putString.
                bundle.putString("id", "" + ((ServiceSecondData.ListBean) adapter.getItem(position)).getId());
                bundle.putString("title", "服务详情");
                HdActivityUtil.gotoActivity(mContext, EnterpriseSvDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void showContent(ServiceSecondData data) {

        refreshLayout.finishRefresh();
        // Clears any no-more-data state left from earlier paging, so a refreshed list can page
        // again.
        refreshLayout.resetNoMoreData();
        list.clear();
        list.addAll(data.getList());
        totalNum = data.getTotal();
        // A total of 8 disables load-more, and a total of 11 enables it.
        if (totalNum <= PAGE_SIZE) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // An empty first page switches to the empty state without notifying the adapter.
        if (list == null || list.size() == 0) {
            stateEmpty();
        } else {
            stateMain();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMoreContent(ServiceSecondData data) {
        refreshLayout.finishLoadMore();
        list.addAll(data.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getListFaild() {
        // A failed refresh only stops the spinner and keeps the current list.
        refreshLayout.finishRefresh();
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void getMoreListFailed() {
        // A failed page returns to the content state and closes the footer, so the user can pull
        // again to retry.
        stateMain();
        refreshLayout.finishLoadMore();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_talentlist;
    }


    /**
     * Binds each item to a grid cell, with the name in tv_title and the image loaded from
     * HttpHelper.BASE_IMG_URL plus the item's image path into img_log.
     */
    public class TalentlistAdapter extends BaseQuickAdapter<ServiceSecondData.ListBean, BaseViewHolder> {

        public TalentlistAdapter(int layoutResId, @Nullable List<ServiceSecondData.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceSecondData.ListBean item) {

            helper.setText(R.id.tv_title, item.getName());
            GlideUtil.load(mContext, HttpHelper.BASE_IMG_URL + item.getImage(), (ImageView) helper.getView(R.id.img_log), 10);

        }
    }
}
