/*
 * Holds the team list response: String msg and flag plus data whose list has one entry per member
 * with id, tel and avatar strings. The list is stored and returned by reference and stays null
 * until set.
 */
package com.obveren.muqian.domain.result;

import java.util.List;

/**
 * 我的团队
 */
public class MyTeamResult {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * id is kept as a String, so matching it against a numeric id needs the number turned
             * to text first, e.g. String.valueOf(42) gives "42".
             */
            private String id;
            private String tel;
            private String avatar;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
