/*
 * Holds a single url string, read through getUrl; no setter is defined.
 */
package com.ixralio.zhd.mvp.bean;

public class SplashData {
    private String url;

    public String getUrl() {
        return url;
    }
}
