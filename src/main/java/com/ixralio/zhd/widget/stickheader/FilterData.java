/*
 * Holds the filter bar's two option lists, sorts and filters; each setter stores the given list
 * itself, and both stay null until set.
 */
package com.ixralio.zhd.widget.stickheader;

import java.util.List;

/**
 * 筛选栏数据: 排序(租金) 和 筛选(面积)
 */
public class FilterData {
    private List<FilterEntity> sorts;
    private List<FilterEntity> filters;

    public List<FilterEntity> getSorts() {
        return sorts;
    }

    public void setSorts(List<FilterEntity> sorts) {
        this.sorts = sorts;
    }

    public List<FilterEntity> getFilters() {
        return filters;
    }

    public void setFilters(List<FilterEntity> filters) {
        this.filters = filters;
    }
}
