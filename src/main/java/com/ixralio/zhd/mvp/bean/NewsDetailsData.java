/*
 * Read-only news detail: title, creation time, origin, formatted content and an introduction, all
 * strings that stay null when absent from the response.
 */
package com.ixralio.zhd.mvp.bean;

public class NewsDetailsData {
    private String title;
    private String createTime;
    private String origin;
    private String contentFormat;
    private String introduce;

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOrigin() {
        return origin;
    }

    public String getContentFormat() {
        return contentFormat;
    }

    public String getIntroduce() {
        return introduce;
    }
}
