/*
 * Request body pairing an icon and a nickname, fixed at construction with no getters.
 */
package com.ixralio.zhd.mvp.bean;

public class UpdateIconNicknameBody {
    private String icon;
    private String nickName;

    public UpdateIconNicknameBody(String icon, String nickName) {
        this.icon = icon;
        this.nickName = nickName;
    }
}
