/*
 * One selectable option: display text and request value fixed at construction, plus a selection
 * flag that starts false and is its only mutable state.
 */
package com.ixralio.zhd.widget.stickheader;

/**
 * 筛选项: key 为显示文字, value 为请求参数值
 */
public class FilterEntity {
    private String key;
    private String value;
    private boolean isSelected;

    public FilterEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
