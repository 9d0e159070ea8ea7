/*
 * Read-only user profile with nickname, mobile, registration time and icon; registerTime stays a
 * string, so no date parsing happens here.
 */
package com.ixralio.zhd.mvp.bean;

public class UserBean {
    private String nickName;
    private String mobile;
    private String registerTime;
    private String icon;

    public String getNickName() {
        return nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public String getIcon() {
        return icon;
    }
}
