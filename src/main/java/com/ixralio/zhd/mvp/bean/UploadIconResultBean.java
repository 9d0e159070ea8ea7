/*
 * Result holding one icon string, readable through getIcon only.
 */
package com.ixralio.zhd.mvp.bean;

public class UploadIconResultBean {
    private String icon;

    public String getIcon() {
        return icon;
    }
}
