/*
 * Request body of a mobile number and an int type, both fixed at construction.
 */
package com.ixralio.zhd.mvp.bean;

public class MobileCodeBody {
    private String mobile;
    private int type;

    public MobileCodeBody(String mobile, int type) {
        this.mobile = mobile;
        this.type = type;
    }
}
