/*
 * Holds a send reply: a message, an int flag and a data object whose only field is an id string.
 * It has the same shape as SendRedPacketResult but is a separate type, so neither can stand in for
 * the other.
 */
package com.obveren.muqian.domain.result;

/**
 * 发红包（无问答）
 */
public class SendRedPacketNoQResult {

    private String msg;
    private DataBean data;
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public static class DataBean {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
