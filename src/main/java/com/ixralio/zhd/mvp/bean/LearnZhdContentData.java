/*
 * Holds one formatted content string taken from the response.
 */
package com.ixralio.zhd.mvp.bean;

public class LearnZhdContentData {
    private String contentFormat;

    public String getContentFormat() {
        return contentFormat;
    }
}
