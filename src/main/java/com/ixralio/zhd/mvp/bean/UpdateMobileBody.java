/*
 * Request body holding a mobile number and a code, fixed at construction.
 */
package com.ixralio.zhd.mvp.bean;

public class UpdateMobileBody {
    private String mobile;
    private String code;

    public UpdateMobileBody(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
    }
}
