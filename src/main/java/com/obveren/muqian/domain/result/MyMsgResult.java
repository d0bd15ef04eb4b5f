/*
 * Holds a system-message response as msg text, an int flag and a data object whose list has one
 * entry per message, with content, status and create_time strings. Callers check flag, then read
 * getData().getList(); data and list stay null until set, so each needs a null check before
 * iterating.
 */
package com.obveren.muqian.domain.result;

import java.util.List;

/**
 * 系统消息
 */
public class MyMsgResult {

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

    /**
     * Unlike the sibling result classes here, which declare flag as String, this is a primitive,
     * so it is compared with == and reads 0 on an object whose flag was never set.
     */
    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String content;
            private String status;
            private String create_time;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
