/*
 * Response whose data holds a single status String next to msg and a String flag; reading it as
 * getData().getStatus() throws NullPointerException when data was never set, so check data first.
 */
package com.obveren.muqian.domain.result;

/**
 * 操作点赞
 */
public class FabulousResult {

    private String msg;
    private DataBean data;
    private String flag;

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

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public static class DataBean {

        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
