/*
 * Holds an int id and a url string, both read-only.
 */
package com.ixralio.zhd.mvp.bean;

public class PicData {
    private int id;
    private String url;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
