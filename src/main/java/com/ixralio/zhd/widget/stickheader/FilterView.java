/*
 * Compound filter bar that inflates view_filter_layout and binds its views with ButterKnife. A tap
 * on one of the three title areas only reports its index 0, 1 or 2 to the OnFilterClickListener; a
 * list opens when show is called. show(1) and show(2) load the sort or filter entries of the
 * FilterData into the shared right-hand list, highlight that title and reveal the list with a mask
 * behind it. Choosing an entry makes it the sole selected one, hides the list and passes it to the
 * sort or filter item listener. A mask tap, or show with the open index, hides everything.
 */
package com.ixralio.zhd.widget.stickheader;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixralio.zhd.R;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 招商列表顶部筛选栏: 租金(排序) / 面积(筛选), 点击标题展开下拉列表
 */
public class FilterView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.tv_category_title)
    TextView tvCategoryTitle;
    @BindView(R.id.iv_category_arrow)
    ImageView ivCategoryArrow;
    @BindView(R.id.tv_sort_title)
    TextView tvSortTitle;
    @BindView(R.id.iv_sort_arrow)
    ImageView ivSortArrow;
    @BindView(R.id.tv_filter_title)
    TextView tvFilterTitle;
    @BindView(R.id.iv_filter_arrow)
    ImageView ivFilterArrow;
    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.lv_left)
    ListView lvLeft;
    @BindView(R.id.lv_right)
    ListView lvRight;
    @BindView(R.id.ll_head_layout)
    LinearLayout llHeadLayout;
    @BindView(R.id.ll_content_list_view)
    LinearLayout llContentListView;
    @BindView(R.id.view_mask_bg)
    View viewMaskBg;

    /**
     * Source of the sort and filter entries; setFilterData must run before show(1) or show(2),
     * which read it.
     */
    private FilterData filterData;
    /**
     * Index from the latest show call, -1 before any; with isShowing it decides whether show
     * closes instead of opening.
     */
    private int filterPosition = -1;
    private boolean isShowing = false;

    public FilterView(Context context) {
        this(context, null);
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set before inflating, so the children view_filter_layout adds to this LinearLayout stack
        // top to bottom.
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_filter_layout, this);
        // Binding must follow the inflate, because the @BindView ids live in the layout just added
        // to this view.
        ButterKnife.bind(this);
        llCategory.setOnClickListener(this);
        llSort.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        viewMaskBg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.view_mask_bg) {
            hide();
            return;
        }
        // ll_category gives 0, ll_sort 1, and any other id, here ll_filter, 2.
        int position = id == R.id.ll_category ? 0 : id == R.id.ll_sort ? 1 : 2;
        if (onFilterClickListener != null) {
            onFilterClickListener.onFilterClick(position);
        }
    }

    // 设置筛选数据
    public void setFilterData(Activity activity, FilterData filterData) {
        this.filterData = filterData;
    }

    // 显示第 position 个筛选项的下拉列表, 再次点击同一项则收起
    public void show(int position) {
        // Toggle: a repeat show with the index already open closes the list instead of rebuilding
        // it.
        if (isShowing && filterPosition == position) {
            hide();
            return;
        }
        // All three titles are reset first, so only the title shown now ends up highlighted.
        resetFilterStatus();
        filterPosition = position;
        // The isSort flag chosen here decides which item listener later receives the pick: sorts
        // go to OnItemSortClickListener, filters to OnItemFilterClickListener.
        if (position == 1) {
            showList(tvSortTitle, ivSortArrow, filterData.getSorts(), true);
        } else if (position == 2) {
            showList(tvFilterTitle, ivFilterArrow, filterData.getFilters(), false);
        }
    }

    private void showList(TextView title, ImageView arrow, List<FilterEntity> list, boolean isSort) {
        // The open title turns color_main and its arrow points up; resetFilterStatus turns them
        // back.
        title.setTextColor(ContextCompat.getColor(getContext(), R.color.color_main));
        arrow.setImageResource(android.R.drawable.arrow_up_float);
        // The adapter colours rows from each entity's selected flag, so a choice made earlier
        // stays highlighted when those entities are listed again.
        lvRight.setAdapter(new FilterAdapter(list));
        lvRight.setOnItemClickListener((parent, view, i, id) -> {
            // Every flag is cleared before the tapped one is set, so at most one entry per list is
            // selected: tapping row 2 after row 0 leaves only row 2 marked.
            for (FilterEntity entity : list) {
                entity.setSelected(false);
            }
            FilterEntity selected = list.get(i);
            selected.setSelected(true);
            // Hiding comes before notifying, so the listener runs with the list closed and the
            // titles reset.
            hide();
            if (isSort && onItemSortClickListener != null) {
                onItemSortClickListener.onItemSortClick(selected);
            } else if (!isSort && onItemFilterClickListener != null) {
                onItemFilterClickListener.onItemFilterClick(selected);
            }
        });
        // The click handler and adapter are installed before the list and its mask become visible.
        isShowing = true;
        llContentListView.setVisibility(VISIBLE);
        viewMaskBg.setVisibility(VISIBLE);
    }

    // 收起下拉列表
    public void hide() {
        // filterPosition is kept, but with isShowing false the next show of the same index opens
        // the list again instead of toggling.
        isShowing = false;
        resetFilterStatus();
        llContentListView.setVisibility(GONE);
        viewMaskBg.setVisibility(GONE);
    }

    // 复位标题的显示状态
    private void resetFilterStatus() {
        int normal = ContextCompat.getColor(getContext(), R.color.tc_cusview_title);
        tvCategoryTitle.setTextColor(normal);
        ivCategoryArrow.setImageResource(android.R.drawable.arrow_down_float);
        tvSortTitle.setTextColor(normal);
        ivSortArrow.setImageResource(android.R.drawable.arrow_down_float);
        tvFilterTitle.setTextColor(normal);
        ivFilterArrow.setImageResource(android.R.drawable.arrow_down_float);
    }

    private class FilterAdapter extends BaseAdapter {
        private List<FilterEntity> list;

        FilterAdapter(List<FilterEntity> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public FilterEntity getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when given one, else inflates the platform simple_list_item_1,
            // whose root is a TextView, which makes the cast hold.
            TextView textView = (TextView) (convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
            FilterEntity entity = list.get(position);
            textView.setText(entity.getKey());
            // The selected entry shows in color_main and every other row in the normal title
            // colour.
            textView.setTextColor(ContextCompat.getColor(getContext(),
                    entity.isSelected() ? R.color.color_main : R.color.tc_cusview_title));
            return textView;
        }
    }

    // 筛选栏标题点击
    private OnFilterClickListener onFilterClickListener;

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    /**
     * Receives 0, 1 or 2 for the tapped title; with no listener set, title taps do nothing.
     */
    public interface OnFilterClickListener {
        void onFilterClick(int position);
    }

    // 排序(租金)项点击
    private OnItemSortClickListener onItemSortClickListener;

    public void setOnItemSortClickListener(OnItemSortClickListener onItemSortClickListener) {
        this.onItemSortClickListener = onItemSortClickListener;
    }

    /**
     * Receives the entity picked from the sort list, already marked selected and with the list
     * hidden.
     */
    public interface OnItemSortClickListener {
        void onItemSortClick(FilterEntity entity);
    }

    // 筛选(面积)项点击
    private OnItemFilterClickListener onItemFilterClickListener;

    public void setOnItemFilterClickListener(OnItemFilterClickListener onItemFilterClickListener) {
        this.onItemFilterClickListener = onItemFilterClickListener;
    }

    /**
     * Receives the entity picked from the filter list, already marked selected and with the list
     * hidden.
     */
    public interface OnItemFilterClickListener {
        void onItemFilterClick(FilterEntity entity);
    }
}
