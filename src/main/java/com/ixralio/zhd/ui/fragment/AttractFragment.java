/*
 * Shows a searchable, filterable, paged list of listings, with a horizontal row of toggleable tag
 * chips and a FilterView offering sort and filter menus. Four query keys are kept in fields:
 * search text, chosen sort value, chosen filter value and the comma-joined names of selected tags.
 * Every trigger sends all four to the presenter, so each request combines the latest choice of
 * every control: pull-to-refresh, the search button, a tag tap, or a sort or filter pick.
 * First-page results replace the list and load-more results append to it, and both use PAGE_SIZE
 * to decide whether loading more stays enabled.
 */
package com.ixralio.zhd.ui.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixralio.zhd.R;
import com.ixralio.zhd.app.HttpHelper;
import com.ixralio.zhd.base.RootFragment;
import com.ixralio.zhd.mvp.bean.QiYeRuZhuData;
import com.ixralio.zhd.mvp.bean.TagsBean;
import com.ixralio.zhd.mvp.main.AttractContract;
import com.ixralio.zhd.mvp.main.AttractPresenter;
import com.ixralio.zhd.ui.attract.AttractDetailActivity;
import com.ixralio.zhd.util.GlideUtil;
import com.ixralio.zhd.util.HdActivityUtil;
import com.ixralio.zhd.widget.stickheader.FilterData;
import com.ixralio.zhd.widget.stickheader.FilterView;
import com.ixralio.zhd.widget.stickheader.ModelUtil;

import java.util.ArrayList;
import java.util.List;

public class AttractFragment extends RootFragment<AttractPresenter> implements AttractContract.View {

    /**
     * The load-more checks assume each page holds this many items.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Total item count from the latest first-page result. It is read only when deciding whether
     * loading more starts enabled.
     */
    private int totalNum;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.real_filterView)
    FilterView realFilterView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.view_main)
    RecyclerView recyclerView;
    @BindView(R.id.rv_tags)
    RecyclerView rvTags;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Shown only while the app bar is fully collapsed; see the offset listener in initListener.
     */
    @BindView(R.id.view_placeholder)
    View viewPlaceholder;

    private FilterData filterData;
    /**
     * Backing list handed to AttractAdapter. It is cleared and refilled in place rather than
     * replaced, so the adapter keeps the same reference.
     */
    private List<QiYeRuZhuData.ListBean> list = new ArrayList<>();
    /**
     * TagsAdapter renders from this same list, so the selection flag stored on each TagsBean is
     * what survives row rebinding.
     */
    private List<TagsBean> tagsList = new ArrayList<>();
    private AttractAdapter adapter;
    private TagsAdapter tagsAdapter;
    /**
     * The query keys start null, and each one is overwritten only by its own control, so earlier
     * choices stay in effect for later requests. labelKey becomes an empty string once tags have
     * been touched and none remain selected.
     */
    private String labelKey;
    private String searchKey;
    private String priceKey;
    private String areaKey;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qiyeruzhu;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new AttractAdapter(R.layout.item_qiyeruzhu_new, list);
        // Inflated without a parent; the adapter shows it whenever the list is empty.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null, false);
        adapter.setEmptyView(view);
        recyclerView.setAdapter(adapter);
        rvTags.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        tagsAdapter = new TagsAdapter(R.layout.item_tags, tagsList);
        rvTags.setAdapter(tagsAdapter);

        // 刷新控件
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        // Also loads more automatically when the list reaches its end, without a pull gesture.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableOverScrollBounce(false);
        // Pull-to-refresh and load-more both pass the current four keys, so a next page is asked
        // for under the same query as the page before it.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.getQiYeRuZhuData(searchKey, priceKey, areaKey, labelKey);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPresenter.getMoreQiYeRuZhuData(searchKey, priceKey, areaKey, labelKey);
        });

        // 初始化数据
        filterData = new FilterData();
        // The sort and filter menus are populated before being handed to the view.
        filterData.setSorts(ModelUtil.getSortData());
        filterData.setFilters(ModelUtil.getFilterData());
        realFilterView.setFilterData(mActivity, filterData);
        initListener();
        // Loading state is shown before the first request; stateMain ends it in
        // getZhaoShangDataSuccess or getMoreListFailed.
        stateLoading();
        // Tags and the first page are requested independently, so the tag row stays empty until
        // getTagsSuccess runs.
        mPresenter.getTagsData();
        mPresenter.getQiYeRuZhuData(searchKey, priceKey, areaKey, labelKey);
    }

    private void initListener() {
        adapter.setOnItemClickListener((adapter, view, i) -> {
            Bundle bundle = new Bundle();
            // The tapped item's id and name go to the detail screen under the keys "id" and
            // "title".
            bundle.putString("id", ((QiYeRuZhuData.ListBean) adapter.getItem(i)).getId());
            bundle.putString("title", ((QiYeRuZhuData.ListBean) adapter.getItem(i)).getName());
            HdActivityUtil.gotoActivity(mContext, AttractDetailActivity.class, bundle);
        });

        tagsAdapter.setOnItemClickListener((adapter, view, i) -> {
            // Reset first so that deselecting the last tag leaves labelKey empty instead of
            // keeping the previous join.
            labelKey = "";
            TextView tvTag = view.findViewById(R.id.tv_tag);
            tvTag.setSelected(!tvTag.isSelected());
            // The bean is toggled as well as the view, because TagsAdapter.convert re-applies
            // isSelected from the bean when the row is rebound.
            tagsList.get(i).setSelected(!tagsList.get(i).isSelected());
            // Joins the names of all selected tags in list order and drops the trailing comma. For
            // example, with tags A, B and C where A and C are selected, "A,C," becomes "A,C".
            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < tagsList.size(); j++) {
                if (tagsList.get(j).isSelected()) {
                    sb.append(tagsList.get(j).getName()).append(",");
                }
            }
            if (sb.length() > 0) {
                labelKey = sb.substring(0, sb.length() - 1);
            }
            mPresenter.getQiYeRuZhuData(searchKey, priceKey, areaKey, labelKey);
        });

        appBarLayout.addOnOffsetChangedListener((appBarLayout, i) -> {
            // The offset is zero when the bar is expanded and grows negative as it collapses. With
            // a total scroll range of 300, an offset of -300 shows the placeholder and -120 hides
            // it.
            if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                viewPlaceholder.setVisibility(View.VISIBLE);
            } else {
                viewPlaceholder.setVisibility(View.GONE);
            }
        });

        realFilterView.setOnFilterClickListener(i -> {
            realFilterView.show(i);
        });

        realFilterView.setOnItemSortClickListener(entity -> {
            // Stores the chosen sort entry's value and re-requests through the same call used for
            // pull-to-refresh.
            priceKey = entity.getValue();
            mPresenter.getQiYeRuZhuData(searchKey, priceKey, areaKey, labelKey);
        });

        realFilterView.setOnItemFilterClickListener(entity -> {
            areaKey = entity.getValue();
            mPresenter.getQiYeRuZhuData(searchKey, priceKey, areaKey, labelKey);
        });
    }

    @OnClick(R.id.btn_search)
    public void click(){
        // Reads the box at tap time, so empty text sends an empty search key.
        searchKey = etSearch.getText().toString();
        mPresenter.getQiYeRuZhuData(searchKey, priceKey, areaKey, labelKey);
    }

    @Override
    public void getTagsSuccess(List<TagsBean> tags) {
        // Replaces the tag contents in place, which drops any previous selection flags.
        tagsList.clear();
        tagsList.addAll(tags);
        if (tagsList != null && tagsList.size() != 0) {
            tagsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getTagsFailed() {

    }

    @Override
    public void getZhaoShangDataSuccess(QiYeRuZhuData data) {
        refreshLayout.finishRefresh();
        list.clear();
        list.addAll(data.getList());
        totalNum = data.getTotal();
        if (totalNum <= PAGE_SIZE) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        stateMain();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getMoreZhaoShangDataSuccess(QiYeRuZhuData data) {
        refreshLayout.finishLoadMore();
        if (data.getList().size() < PAGE_SIZE) {
            refreshLayout.setEnableLoadMore(false); // 不能加载更多了
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        list.addAll(data.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getListFaild() {
        refreshLayout.finishRefresh();
        refreshLayout.resetNoMoreData();//恢复上拉状态
    }

    @Override
    public void getMoreListFailed() {
        stateMain();
        refreshLayout.finishLoadMore();
    }

    /**
     * An inner class, so convert can use the fragment's arrList and getResources.
     */
    public class AttractAdapter extends BaseQuickAdapter<QiYeRuZhuData.ListBean, BaseViewHolder> {

        public AttractAdapter(int layoutResId, @Nullable List<QiYeRuZhuData.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, QiYeRuZhuData.ListBean item) {
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_rent, item.getRent())
                    .setText(R.id.tv_address, item.getAddress())
                    .setText(R.id.tv_acreage, item.getAcreage() + "m²");
            // arrList is shared scratch space and is cleared on each bind, so it holds only this
            // item's images. The image field is split on commas and only the first entry is
            // loaded, so "a.jpg,b.jpg" loads BASE_IMG_URL + "a.jpg".
            arrList.clear();
            if (!TextUtils.isEmpty(item.getImage())) {
                String[] split = item.getImage().split(",");
                for (int i = 0; i < split.length; i++) {
                    arrList.add(split[i]);
                }
            }
            if (arrList.size() != 0) {
                GlideUtil.load(mContext, HttpHelper.BASE_IMG_URL + arrList.get(0), ((ImageView) helper.getView(R.id.iv_qiye)));
            } else {
                // Clears any request on the recycled ImageView so a row without images does not
                // keep the previous item's picture.
                Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_qiye));
            }

            LinearLayout llContainer = helper.getView(R.id.ll_tag_container);
            // Rows are recycled, so old label views are removed first; without this, labels from
            // earlier items would pile up.
            llContainer.removeAllViews();
            List<QiYeRuZhuData.ListBean.LabelsBean> tags = item.getLabels();
            // getLabels must be non-null here; an empty list shows no chips.
            for (int i = 0; i < tags.size(); i++) {
                TextView tv = new TextView(mContext);
                tv.setText(tags.get(i).getName());
                tv.setTextSize(9);
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tv.setBackground(getResources().getDrawable(R.drawable.shape_tag_blue));
                // Each chip gets 5dp horizontal and 2dp vertical padding plus a 5dp left margin
                // that separates it from the one before.
                tv.setPadding(ConvertUtils.dp2px(5), ConvertUtils.dp2px(2), ConvertUtils.dp2px(5), ConvertUtils.dp2px(2));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(ConvertUtils.dp2px(5), 0, 0, 0);
                tv.setLayoutParams(params);
                llContainer.addView(tv);
            }
        }
    }

    /**
     * Scratch list used only inside AttractAdapter.convert.
     */
    List arrList = new ArrayList();

    public class TagsAdapter extends BaseQuickAdapter<TagsBean, BaseViewHolder> {

        public TagsAdapter(int layoutResId, @Nullable List<TagsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TagsBean item) {
            helper.setText(R.id.tv_tag, item.getName());
            // Selection comes from the bean, so recycled chip views show the right state.
            helper.getView(R.id.tv_tag).setSelected(item.isSelected());
        }
    }
}
