/*
 * Response whose data carries one content String alongside the usual msg and String flag; callers
 * reach the text through getData().getContent(), which throws NullPointerException if data was
 * never set, so check data first.
 */
package com.obveren.muqian.domain.result;

/**
 * 店铺分类、条款内容
 */
public class DianPuResult {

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

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
