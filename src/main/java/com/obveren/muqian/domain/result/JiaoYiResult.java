/*
 * Carries a reply whose data object wraps one list of records, each made of five strings: name,
 * type, money, status and creat_time. Flag and msg sit beside data at the top, with flag as text.
 * Nothing here converts or validates the strings, so amounts and times reach callers exactly as
 * set.
 */
package com.obveren.muqian.domain.result;

import java.util.List;

/**
 * 交易动态列表
 */
public class JiaoYiResult {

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

        /**
         * Null when never set. The getter returns the stored list itself, so changes made through
         * it show in this bean.
         */
        private List<InfoBean> info;

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public static class InfoBean {

            private String name;
            private String type;
            /**
             * An amount held as text. Summing records means parsing each one, and a value such as
             * "12.50" needs a decimal type, since Integer.parseInt rejects it.
             */
            private String money;
            private String status;
            /**
             * Time as unparsed text with no enforced format.
             */
            private String creat_time;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCreat_time() {
                return creat_time;
            }

            public void setCreat_time(String creat_time) {
                this.creat_time = creat_time;
            }
        }
    }
}
