/*
 * Keeps only a message and an int flag. An unset flag reads as 0, the same value its field comment
 * gives for success.
 */
package com.obveren.muqian.domain.result;

/**
 * 设置消息为已读
 */
public class MsgReadResult {

    private String msg;
    /**
     * 0 为成功，调用方按 int 比较
     */
    private int flag;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
