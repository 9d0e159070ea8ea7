/*
 * Request body with a username and a password; the constructor takes the password first.
 */
package com.ixralio.zhd.mvp.bean;

public class LoginBody {
    private String password;
    private String username;

    public LoginBody(String password, String username) {
        this.password = password;
        this.username = username;
    }
}
