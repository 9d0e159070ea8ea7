/*
 * List of title entries, each an id and a name; unlike LearnZHDTitleData, the text is under name
 * rather than title.
 */
package com.ixralio.zhd.mvp.bean;

import java.util.List;

public class NewsTitleData {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
