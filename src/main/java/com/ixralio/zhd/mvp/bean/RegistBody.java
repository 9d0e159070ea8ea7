/*
 * Request body of a mobile number, password and verification code, set once by the constructor in
 * that order.
 */
package com.ixralio.zhd.mvp.bean;

public class RegistBody {
    private String mobile;
    private String password;
    private String verifyCode;

    public RegistBody(String mobile, String password, String verifyCode) {
        this.mobile = mobile;
        this.password = password;
        this.verifyCode = verifyCode;
    }
}
