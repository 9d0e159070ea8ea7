/*
 * Read-only holder for one activity detail: a numeric status type with a display label, a name,
 * hold and join start and end times kept as strings, an address, formatted details text and an
 * image. It has only getters, so its values come from reflective deserialization such as Gson;
 * absent fields read as null, or as 0 for statusType.
 */
package com.ixralio.zhd.mvp.bean;

public class ActRolDetailData {
    private int statusType;
    private String statusLable;
    private String name;
    private String holdStartTime;
    private String holdEndTime;
    private String joinStartTime;
    private String joinEndTime;
    private String address;
    private String detailsFormat;
    private String image;

    public int getStatusType() {
        return statusType;
    }

    public String getStatusLable() {
        return statusLable;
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

    public String getDetailsFormat() {
        return detailsFormat;
    }

    public String getImage() {
        return image;
    }
}
