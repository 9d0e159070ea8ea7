/*
 * Wraps a list of title entries, each an id with a title; the list is null when the response omits
 * it.
 */
package com.ixralio.zhd.mvp.bean;

import java.util.List;

public class LearnZHDTitleData {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
