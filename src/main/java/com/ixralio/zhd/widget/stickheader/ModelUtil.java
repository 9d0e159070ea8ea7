/*
 * Builds the fixed option lists for the filter bar, rent sort orders and area ranges; each call
 * returns a new list of new entries, so selection flags set on one list never reach another.
 */
package com.ixralio.zhd.widget.stickheader;

import java.util.ArrayList;
import java.util.List;

/**
 * 招商筛选栏的固定数据, 空串表示不限
 */
public class ModelUtil {

    // 租金排序: asc 从低到高, desc 从高到低
    public static List<FilterEntity> getSortData() {
        List<FilterEntity> list = new ArrayList<>();
        list.add(new FilterEntity("默认排序", ""));
        list.add(new FilterEntity("租金从低到高", "asc"));
        list.add(new FilterEntity("租金从高到低", "desc"));
        return list;
    }

    // 面积(㎡): 区间 "最小值-最大值", 无上限时为 "最小值-"
    public static List<FilterEntity> getFilterData() {
        List<FilterEntity> list = new ArrayList<>();
        list.add(new FilterEntity("不限", ""));
        list.add(new FilterEntity("100㎡以下", "0-100"));
        list.add(new FilterEntity("100-300㎡", "100-300"));
        list.add(new FilterEntity("300-500㎡", "300-500"));
        list.add(new FilterEntity("500㎡以上", "500-"));
        return list;
    }
}
