/*
 * Carries just msg and flag, both Strings that stay null until set; there is no data payload.
 */
package com.obveren.muqian.domain.result;

/**
 * 上传商家头像、轮播图
 */
public class UpDataShopAvatarResult {

    private String msg;
    private String flag;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
