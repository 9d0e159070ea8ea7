/*
 * Tag with a fixed name and a selected flag; the flag is the only field callers can change.
 */
package com.ixralio.zhd.mvp.bean;

public class TagsBean {
    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
