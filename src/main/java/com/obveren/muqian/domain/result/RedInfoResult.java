/*
 * Holds a response made of a message, a status flag and a nested data object; data wraps one info
 * object with totals and a list of per-user records. Every member is a plain getter or setter, so
 * nothing is validated, converted or copied on the way in or out. Callers must null-check each
 * level (data, then info, then record) before walking down. Numeric-looking values arrive as
 * strings and must be parsed before use. The nested classes are static, so each level can be built
 * without an outer instance.
 */
package com.obveren.muqian.domain.result;

import java.util.List;

/**
 * 红包详情
 */
public class RedInfoResult {

    private String msg;
    private DataBean data;
    /**
     * The flag is a String here, while the send-red-packet results keep theirs as int, so status
     * checks on this class compare text.
     */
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
         * This is the only field of DataBean. Callers reach totals and records through
         * getData().getInfo(), which throws a NullPointerException if either level is absent.
         */
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {

            /**
             * Totals are stored as strings, so summing or comparing them needs parsing first. A
             * value that was never set stays null rather than zero.
             */
            private String counts;
            private String avacounts;
            private String money;
            private String ava;
            /**
             * getRecord returns this same list object and setRecord keeps the caller's reference,
             * so edits through either side show in both.
             */
            private List<RecordBean> record;

            public String getCounts() {
                return counts;
            }

            public void setCounts(String counts) {
                this.counts = counts;
            }

            public String getAvacounts() {
                return avacounts;
            }

            public void setAvacounts(String avacounts) {
                this.avacounts = avacounts;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getAva() {
                return ava;
            }

            public void setAva(String ava) {
                this.ava = ava;
            }

            public List<RecordBean> getRecord() {
                return record;
            }

            public void setRecord(List<RecordBean> record) {
                this.record = record;
            }

            public static class RecordBean {

                private String userid;
                private String name;
                private String avatar;
                /**
                 * This is the per-record money, separate from the money field on InfoBean; both
                 * are plain strings.
                 */
                private String money;
                private String distance;
                private String create_time;

                public String getUserid() {
                    return userid;
                }

                public void setUserid(String userid) {
                    this.userid = userid;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getMoney() {
                    return money;
                }

                public void setMoney(String money) {
                    this.money = money;
                }

                public String getDistance() {
                    return distance;
                }

                public void setDistance(String distance) {
                    this.distance = distance;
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
}
