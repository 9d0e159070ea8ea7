/*
 * Result with a total count and a list of entries. Each entry has an id, name, rent, address,
 * acreage and image as strings, plus a list of LabelsBean that carry only a name. An entry whose
 * response has no labels returns null from getLabels rather than an empty list.
 */
package com.ixralio.zhd.mvp.bean;

import java.util.List;

public class QiYeRuZhuData {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private String rent;
        private String address;
        private String acreage;
        private String image;
        private List<LabelsBean> labels;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRent() {
            return rent;
        }

        public String getAddress() {
            return address;
        }

        public String getAcreage() {
            return acreage;
        }

        public String getImage() {
            return image;
        }

        public List<LabelsBean> getLabels() {
            return labels;
        }

        public static class LabelsBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
