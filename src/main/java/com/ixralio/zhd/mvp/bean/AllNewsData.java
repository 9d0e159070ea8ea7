/*
 * News list result: a total count plus NewsBean items, each with an id, title, origin, creation
 * time and image as strings. There are no setters, so if the response has no list, getList returns
 * null.
 */
package com.ixralio.zhd.mvp.bean;

import java.util.List;

public class AllNewsData {
    private int total;
    private List<NewsBean> list;

    public int getTotal() {
        return total;
    }

    public List<NewsBean> getList() {
        return list;
    }

    public static class NewsBean {
        private String id;
        private String title;
        private String origin;
        private String createTime;
        private String image;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getOrigin() {
            return origin;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getImage() {
            return image;
        }
    }
}
