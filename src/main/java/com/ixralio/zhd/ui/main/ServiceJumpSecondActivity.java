/*
 * Shows the subcategories of one service category in a three-column grid. The category id and
 * title arrive as intent extras; the title falls back to a fixed default when missing or empty,
 * and the id is passed to the presenter, whose reply fills the shared list or switches to the
 * error state. Tapping an item opens the talent list for that subcategory.
 */
package com.ixralio.zhd.ui.main;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixralio.zhd.R;
import com.ixralio.zhd.app.HttpHelper;
import com.ixralio.zhd.base.RootActivity;
import com.ixralio.zhd.mvp.bean.ServiceJumpSecondData;
import com.ixralio.zhd.mvp.main.ServiceJumpSecondContract;
import com.ixralio.zhd.mvp.main.ServiceJumpSecondPresenter;
import com.ixralio.zhd.ui.talent.TalentListActivity;
import com.ixralio.zhd.util.GlideUtil;
import com.ixralio.zhd.util.HdActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:服务一级分类下的二级分类列表
 */

public class ServiceJumpSecondActivity extends RootActivity<ServiceJumpSecondPresenter> implements ServiceJumpSecondContract.View {

    /**
     * Given to the adapter as its data, so it is updated in place and redrawn with
     * notifyDataSetChanged.
     */
    private List<ServiceJumpSecondData.ListBean> list = new ArrayList<>();
    private ServiceSecondAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_service_jump_second;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        String title = getIntent().getStringExtra("title");
        initToolBar("返回", TextUtils.isEmpty(title) ? "服务" : title);
        RecyclerView recyclerView = findViewById(R.id.view_main);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new ServiceSecondAdapter(R.layout.item_service, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes list, the adapter's own data, so it matches the tapped cell; the id
            // is sent on as a string.
            ServiceJumpSecondData.ListBean item = list.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", "" + item.getId());
            bundle.putString("title", item.getName());
            HdActivityUtil.gotoActivity(mContext, TalentListActivity.class, bundle);
        });
        // The loading state is entered before the request; each reply path replaces it with the
        // main, empty or error state.
        stateLoading();
        // The id extra is passed as-is and may be null if the caller omitted it.
        mPresenter.getServiceListById(getIntent().getStringExtra("id"));
    }

    @Override
    public void getServiceListSuccess(ServiceJumpSecondData serviceJumpSecondData) {
        list.clear();
        // A null list in the reply counts as empty and leads to the empty state.
        if (serviceJumpSecondData.getList() != null) {
            list.addAll(serviceJumpSecondData.getList());
        }
        adapter.notifyDataSetChanged();
        if (list.size() == 0) {
            stateEmpty();
        } else {
            stateMain();
        }
    }

    @Override
    public void getServiceListFailed() {
        stateError();
    }

    public class ServiceSecondAdapter extends BaseQuickAdapter<ServiceJumpSecondData.ListBean, BaseViewHolder> {

        public ServiceSecondAdapter(int layoutResId, @Nullable List<ServiceJumpSecondData.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceJumpSecondData.ListBean item) {
            helper.setText(R.id.item_service_name, item.getName());
            // The image URL is BASE_IMG_URL plus the item's relative image path.
            GlideUtil.load(mContext, HttpHelper.BASE_IMG_URL + item.getImage(), (ImageView) helper.getView(R.id.item_service_iv));
        }
    }
}
