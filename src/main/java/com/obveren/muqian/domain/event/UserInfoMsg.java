/*
 * Event announcing that user info changed.
 */
package com.obveren.muqian.domain.event;

/**
 * 用户信息变化 头像上传后avatar为"1"，订阅方收到"0"时重新加载
 */
public class UserInfoMsg {
    /**
     * Defaults to "0", so any message posted without setAvatar("1") falls in the reload case.
     */
    private String avatar = "0";

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
