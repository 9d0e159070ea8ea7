/*
 * Carries one token string, exposed read-only through getToken.
 */
package com.ixralio.zhd.mvp.bean;

public class TokenBean {
    private String token;

    public String getToken() {
        return token;
    }
}
