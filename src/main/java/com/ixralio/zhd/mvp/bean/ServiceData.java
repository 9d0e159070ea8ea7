/*
 * Two-level list: each ListBean is a named group whose children are ChildrenBean items with an id,
 * name and image. Either level may be null when the response omits it, so code that walks the list
 * and then the children must check both.
 */
package com.ixralio.zhd.mvp.bean;

import java.util.List;

public class ServiceData {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private List<ChildrenBean> children;

        public String getName() {
            return name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {
            private String id;
            private String name;
            private String image;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
