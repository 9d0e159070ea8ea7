/*
 * Result holding a total count and a list of ListBean items. Each item has an id, an int status
 * type, a name, hold and join start and end times as strings, an address and an image; next to
 * ActRolDetailData it adds the id but has no status label or formatted details.
 */
package com.ixralio.zhd.mvp.bean;

import java.util.List;

public class HuodongData {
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
        /**
         * A primitive int, so a missing status reads as 0.
         */
        private int statusType;
        private String name;
        private String holdStartTime;
        private String holdEndTime;
        private String joinStartTime;
        private String joinEndTime;
        private String address;
        private String image;

        public String getId() {
            return id;
        }

        public int getStatusType() {
            return statusType;
        }

        public String getName() {
            return name;
        }

        public String getHoldStartTime() {
            return holdStartTime;
        }

        public String getHoldEndTime() {
            return holdEndTime;
        }

        public String getJoinStartTime() {
            return joinStartTime;
        }

        public String getJoinEndTime() {
            return joinEndTime;
        }

        public String getAddress() {
            return address;
        }

        public String getImage() {
            return image;
        }
    }
}
