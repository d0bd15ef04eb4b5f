/*
 * Holds only msg and flag as Strings, with no payload object; unset fields read as null.
 */
package com.obveren.muqian.domain.result;

/**
 * 修改名字、签名、性别、生日、地址
 */
public class UpLoadNameResult {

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
