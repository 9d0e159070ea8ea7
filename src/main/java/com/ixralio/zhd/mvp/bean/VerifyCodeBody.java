/*
 * Request body pairing a mobile number with a code, set only by the constructor.
 */
package com.ixralio.zhd.mvp.bean;

public class VerifyCodeBody {
    private String mobile;
    private String code;

    public VerifyCodeBody(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
    }
}
