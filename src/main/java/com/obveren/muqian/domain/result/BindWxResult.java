/*
 * Response holding only a msg and a String flag; it carries no data, so any result is read from
 * those two fields.
 */
package com.obveren.muqian.domain.result;

/**
 * 绑定微信、获取提现金额、设置展示时间
 */
public class BindWxResult {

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
