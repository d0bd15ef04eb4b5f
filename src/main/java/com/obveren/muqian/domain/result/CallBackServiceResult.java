/*
 * Response holding only a msg and a String flag with no data payload, so callers learn the result
 * from those two fields alone.
 */
package com.obveren.muqian.domain.result;

/**
 * 银行卡签约回调
 */
public class CallBackServiceResult {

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
