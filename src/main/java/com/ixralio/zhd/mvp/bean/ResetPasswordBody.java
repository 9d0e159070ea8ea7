/*
 * Request body of a mobile number and a password, both fixed at construction.
 */
package com.ixralio.zhd.mvp.bean;

public class ResetPasswordBody {
    private String mobile;
    private String password;

    public ResetPasswordBody(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }
}
