/*
 * Read-only version check result holding a version string, a message and a url, with no comparison
 * logic.
 */
package com.ixralio.zhd.mvp.bean;

public class VersionCheckInfo {
    private String version;
    private String message;
    private String url;

    public String getVersion() {
        return version;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}
