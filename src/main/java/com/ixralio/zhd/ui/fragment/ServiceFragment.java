/*
 * Service screen with a two-level catalogue: top-level categories become tabs, and the selected
 * tab's children fill a three-column grid. The presenter reply in getServiceListSuccess rebuilds
 * tabList and the tabs, then selects one, and the tab listener copies that category's children
 * into childList, which the adapter displays. Pull-to-refresh repeats the request, and every reply
 * path ends the refresh animation. Tapping a grid item opens the talent list with the child's id
 * and name.
 */
package com.ixralio.zhd.ui.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixralio.zhd.R;
import com.ixralio.zhd.app.HttpHelper;
import com.ixralio.zhd.base.RootFragment;
import com.ixralio.zhd.mvp.bean.ServiceData;
import com.ixralio.zhd.mvp.main.ServiceContract;
import com.ixralio.zhd.mvp.main.ServicePresenter;
import com.ixralio.zhd.ui.talent.TalentListActivity;
import com.ixralio.zhd.util.GlideUtil;
import com.ixralio.zhd.util.HdActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:服务Fragment，一级分类为Tab，二级分类为列表
 */

public class ServiceFragment extends RootFragment<ServicePresenter> implements ServiceContract.View {
    @BindView(R.id.service_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tab_service)
    TabLayout mTabLayout;
    @BindView(R.id.center_text)
    TextView centerText;

    /**
     * Tab i corresponds to tabList entry i; both are rebuilt together in getServiceListSuccess.
     */
    private List<ServiceData.ListBean> tabList = new ArrayList<>();
    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<ServiceData.ListBean.ChildrenBean> childList = new ArrayList<>();
    private ServiceAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        centerText.setText("服务");
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.setTabTextColors(getResources().getColor(R.color.tc_cusview_title), getResources().getColor(R.color.color_main));
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_main));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only selection changes redraw the grid; reselecting the current tab does
                // nothing.
                showChildren(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new ServiceAdapter(R.layout.item_service, childList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads from childList, which is the adapter's data, so the position matches what is
            // on screen.
            ServiceData.ListBean.ChildrenBean item = childList.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", "" + item.getId());
            bundle.putString("title", item.getName());
            HdActivityUtil.gotoActivity(mContext, TalentListActivity.class, bundle);
        });
        // Load-more is off; only pull-to-refresh reissues the request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.getServiceList());
        mPresenter.getServiceList();
    }

    private void showChildren(int position) {
        childList.clear();
        // Out-of-range positions, including the -1 sent for an empty catalogue, and categories
        // without children leave the grid empty.
        if (position >= 0 && position < tabList.size() && tabList.get(position).getChildren() != null) {
            childList.addAll(tabList.get(position).getChildren());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getServiceListSuccess(ServiceData serviceData) {
        refreshLayout.finishRefresh();
        // Remember the old tab before the tabs are removed; getSelectedTabPosition gives -1 when
        // nothing is selected, so it is raised to 0.
        int selected = Math.max(mTabLayout.getSelectedTabPosition(), 0);
        tabList.clear();
        if (serviceData.getList() != null) {
            tabList.addAll(serviceData.getList());
        }
        mTabLayout.removeAllTabs();
        for (ServiceData.ListBean bean : tabList) {
            // Tabs are added unselected so the listener does not fire while the list is being
            // rebuilt.
            mTabLayout.addTab(mTabLayout.newTab().setText(bean.getName()), false);
        }
        if (tabList.size() == 0) {
            showChildren(-1);
            stateEmpty();
            return;
        }
        stateMain();
        // Selecting a tab fires onTabSelected and fills the grid. The old index is clamped to the
        // new size: with tab 4 selected before and 3 tabs now, min(4, 2) picks tab 2.
        mTabLayout.getTabAt(Math.min(selected, tabList.size() - 1)).select();
    }

    @Override
    public void getServiceListFailed() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void stateError() {
        super.stateError();
        // Ends the refresh spinner on errors too, so it does not keep spinning.
        refreshLayout.finishRefresh();
    }

    public class ServiceAdapter extends BaseQuickAdapter<ServiceData.ListBean.ChildrenBean, BaseViewHolder> {

        public ServiceAdapter(int layoutResId, @Nullable List<ServiceData.ListBean.ChildrenBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceData.ListBean.ChildrenBean item) {
            // The image is loaded from BASE_IMG_URL plus the child's relative image path.
            helper.setText(R.id.item_service_name, item.getName());
            GlideUtil.load(mContext, HttpHelper.BASE_IMG_URL + item.getImage(), (ImageView) helper.getView(R.id.item_service_iv));
        }
    }
}
