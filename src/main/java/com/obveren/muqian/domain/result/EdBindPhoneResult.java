/*
 * Response holding only a msg and a String flag with no data payload, so callers read the result
 * from those two fields.
 */
package com.obveren.muqian.domain.result;

/**
 * 验证、修改绑定的手机号
 */
public class EdBindPhoneResult {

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
