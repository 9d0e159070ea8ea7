/*
 * Lists activity items in a pull-to-refresh RecyclerView and opens a detail screen when a row is
 * tapped. initEventAndData wires the adapter and the refresh and load-more listeners, shows the
 * loading state and asks the presenter for the first page. The presenter then calls
 * getNewsDataSuccess to replace the rows, getMoreNewsDataSuccess to append a page, or
 * getMoreListFailed to stop the load-more spinner. list is shared with the adapter, so the
 * callbacks change it in place and then notify the adapter. totalNum, set only by a full load,
 * decides when paging stops.
 */
package com.ixralio.zhd.ui.fragment.find;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.ixralio.zhd.base.RootFragment;
import com.ixralio.zhd.mvp.bean.HuodongData;
import com.ixralio.zhd.mvp.main.HuodongContract;
import com.ixralio.zhd.mvp.main.HuodongPresenter;
import com.ixralio.zhd.ui.roadshow.RoadShowDetailActivity;
import com.ixralio.zhd.util.DateUtils;
import com.ixralio.zhd.util.GlideUtil;
import com.ixralio.zhd.util.HdActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class HuodongFragment extends RootFragment<HuodongPresenter> implements HuodongContract.View{


    private static final String ARG_PARAM1 = "title";

    @BindView(R.id.view_main)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private String mParam1;
    /**
     * The backing list, owned here and handed to the adapter by reference. Changes made here
     * appear in the rows once the adapter is notified.
     */
    private List<HuodongData.ListBean> list = new ArrayList<>();
    private HuodongAdapter huodongAdapter;
    /**
     * The total item count reported by the last full load. It stays 0 until the first load
     * succeeds.
     */
    private int totalNum;

    public HuodongFragment() {
        // Required empty public constructor
    }

    public static HuodongFragment newInstance(String param) {
        HuodongFragment fragment = new HuodongFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_huodong;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }

        huodongAdapter = new HuodongAdapter(R.layout.item_fragment_huodong,list);

        // The adapter shows this view instead of rows while list is empty.
        View view = View.inflate(mContext, R.layout.recyclerview_empty, null);
        huodongAdapter.setEmptyView(view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(huodongAdapter);

        // Auto load-more fires the load-more listener when the list is scrolled to its end.
        refreshLayout.setEnableAutoLoadMore(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getHuodongData();
            }
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            // Paging stops once the adapter holds the reported total. With totalNum 25, 20 loaded
            // items trigger another page request, while 25 end load-more with the no-more-data
            // state. Before the first load succeeds, totalNum is 0, so any load-more attempt ends
            // at once.
            if (huodongAdapter.getItemCount() >= totalNum) {
                refreshLayout1.finishLoadMoreWithNoMoreData();
                return;
            }
            mPresenter.getMoreHuodongData();
        });

        if (refreshLayout != null){
            // Ends any refresh or load-more animation after 200 ms, so the layout settles before
            // the loading state below takes over the screen.
            refreshLayout.finishRefresh(200);
            refreshLayout.finishLoadMore(200);
        }
        stateLoading();
        mPresenter.getHuodongData();



        huodongAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked item's id is turned into a string by concatenation. It is sent to
                // the detail screen together with a fixed title that marks the item as an
                // activity.
                bundle.putString("id",""+((HuodongData.ListBean)adapter.getItem(position)).getId());
                bundle.putString("title","活动");
                HdActivityUtil.gotoActivity(mContext, RoadShowDetailActivity.class,bundle);
            }
        });
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void getNewsDataSuccess(HuodongData data) {
        // A full load ends the refresh and clears the no-more-data flag, so paging works again
        // after a refresh that follows reaching the end of the list.
        refreshLayout.finishRefresh();
        refreshLayout.resetNoMoreData();
        // Clearing first makes a refresh replace the rows rather than append to them. totalNum is
        // then taken from the same response.
        list.clear();
        list.addAll(data.getList());
        totalNum = data.getTotal();
        stateMain();
        huodongAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMoreNewsDataSuccess(HuodongData data) {
        refreshLayout.finishLoadMore();
        // Appended pages leave totalNum alone, so the stop check keeps using the total from the
        // last full load.
        list.addAll(data.getList());
        huodongAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMoreListFailed() {
        // Only the spinner stops; list and totalNum are unchanged, so scrolling to the end again
        // retries the same page request.
        refreshLayout.finishLoadMore();
    }

    /**
     * Fills one row from an activity item: a status label, the name, the holding and registration
     * date ranges, the address and the image.
     */
    public class HuodongAdapter extends BaseQuickAdapter<HuodongData.ListBean, BaseViewHolder> {

        public HuodongAdapter(int layoutResId, @Nullable List<HuodongData.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HuodongData.ListBean item) {
            // Status 5 gets a red label. Statuses 4, 3, 2 and 1 each get a green label with their
            // own text. Any other value leaves the label as it was, so a recycled row can keep the
            // label of its previous item.
            if (item.getStatusType() == 5){
                helper.setBackgroundResource(R.id.tv_label, R.drawable.label_red).setText(R.id.tv_label,"已结束");
            }else if (item.getStatusType() == 4){
                helper.setBackgroundResource(R.id.tv_label, R.drawable.label_green).setText(R.id.tv_label,"进行中");
            }else if (item.getStatusType() == 3){
                helper.setBackgroundResource(R.id.tv_label, R.drawable.label_green).setText(R.id.tv_label,"即将开始");
            }else if (item.getStatusType() == 2){
                helper.setBackgroundResource(R.id.tv_label, R.drawable.label_green).setText(R.id.tv_label,"正在报名");
            }else if (item.getStatusType() == 1){
                helper.setBackgroundResource(R.id.tv_label, R.drawable.label_green).setText(R.id.tv_label,"即将报名");
            }

            // Each date range is two timestamps formatted as yyyy-MM-dd and joined by a fixed
            // separator. The address is concatenated with an empty string, so a null address is
            // shown as the text null.
            helper.setText(R.id.news_title, item.getName())
                    .setText(R.id.acty_time,DateUtils.toTimestamp(item.getHoldStartTime(),"yyyy-MM-dd")+" 至 "
                    +DateUtils.toTimestamp(item.getHoldEndTime(),"yyyy-MM-dd"))
                    .setText(R.id.regist_time,DateUtils.toTimestamp(item.getJoinStartTime(),"yyyy-MM-dd")+" 至 "
                            +DateUtils.toTimestamp(item.getJoinEndTime(),"yyyy-MM-dd"))
                    .setText(R.id.acty_address,""+item.getAddress());
            // The item's image path is appended to HttpHelper's base image URL and loaded into the
            // row's image view.
            GlideUtil.load(mContext, HttpHelper.BASE_IMG_URL+item.getImage(),(ImageView) helper.getView(R.id.news_iv));

        }
    }
}
