/*
 * Response for binding a bank card: a msg, a String flag and a data object whose list field holds
 * one ListBean. That ListBean carries the account fields together with oid_partner, sign_type and
 * sign, all as plain Strings. The classes only store what they are given; they compute and check
 * nothing, so any use of sign happens in the caller.
 */
package com.obveren.muqian.domain.result;

/**
 * 绑定银行卡
 */
public class BindCardResult {

    private String msg;
    private DataBean data;
    /**
     * Kept as a String, so it is compared with equals() rather than ==, which tests object
     * identity.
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
         * Despite its name, list is a single ListBean object, not a java.util.List as in
         * ChannelListResult, so the response's list value maps to one object here.
         */
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        /**
         * All seven fields start as null and stay so until their setters run.
         */
        public static class ListBean {

            private String user_id;
            private String id_no;
            private String acct_name;
            private String card_no;
            private String oid_partner;
            private String sign_type;
            private String sign;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getId_no() {
                return id_no;
            }

            public void setId_no(String id_no) {
                this.id_no = id_no;
            }

            public String getAcct_name() {
                return acct_name;
            }

            public void setAcct_name(String acct_name) {
                this.acct_name = acct_name;
            }

            public String getCard_no() {
                return card_no;
            }

            public void setCard_no(String card_no) {
                this.card_no = card_no;
            }

            public String getOid_partner() {
                return oid_partner;
            }

            public void setOid_partner(String oid_partner) {
                this.oid_partner = oid_partner;
            }

            public String getSign_type() {
                return sign_type;
            }

            public void setSign_type(String sign_type) {
                this.sign_type = sign_type;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }
}
