/*
 * Models a reply with a message, an int flag and a data object holding four strings and a list of
 * question entries, each entry being three strings. Because flag is a primitive int, a reply in
 * which flag was never set reads as 0. That is the same value the field comment gives for success.
 */
package com.obveren.muqian.domain.result;

import java.util.List;

/**
 * 领取红包页面资料
 */
public class GetShopPacketResult {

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

        /**
         * red_id, red_type and red_status are all text, so any check against them compares strings
         * and must handle null when a value was never set.
         */
        private String red_id;
        private String red_type;
        private String red_status;
        /**
         * count is text rather than a number, so arithmetic on it needs parsing first.
         * Integer.parseInt throws NumberFormatException on null or on text such as "3.0".
         */
        private String count;
        /**
         * The getter hands back this same list object, not a copy, so changes made through it
         * alter this bean. It is null if never set.
         */
        private List<Red_questionBean> red_question;

        public String getRed_id() {
            return red_id;
        }

        public void setRed_id(String red_id) {
            this.red_id = red_id;
        }

        public String getRed_type() {
            return red_type;
        }

        public void setRed_type(String red_type) {
            this.red_type = red_type;
        }

        public String getRed_status() {
            return red_status;
        }

        public void setRed_status(String red_status) {
            this.red_status = red_status;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<Red_questionBean> getRed_question() {
            return red_question;
        }

        public void setRed_question(List<Red_questionBean> red_question) {
            this.red_question = red_question;
        }

        /**
         * One element of red_question. Its three strings are independent, and nothing here checks
         * one against another.
         */
        public static class Red_questionBean {

            private String que;
            private String answer;
            private String type;

            public String getQue() {
                return que;
            }

            public void setQue(String que) {
                this.que = que;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
