/*
 * Models a reply whose data is a list of entries held directly, with no wrapping object, and whose
 * flag is an int. Each entry holds an is_attention string and a nested user with id, name, avatar
 * and brief. Because flag is primitive, a reply that never set it reads as 0, equal to the success
 * value in its field comment, while data stays null unless set.
 */
package com.obveren.muqian.domain.result;

import java.util.List;

/**
 * 我的粉丝
 */
public class MyFansResult {

    private String msg;
    /**
     * The getter returns this same list. An empty list and null are separate cases.
     */
    private List<DataBean> data;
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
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
         * Text rather than boolean, so whoever reads it compares it as a string.
         */
        private String is_attention;
        /**
         * Null when an entry carries no user, so getUser() needs a check before its fields are
         * read.
         */
        private UserBean user;

        public String getIs_attention() {
            return is_attention;
        }

        public void setIs_attention(String is_attention) {
            this.is_attention = is_attention;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Has the same four string fields as the user type in GuanXiResult, but it is a separate
         * class, so objects of one cannot be assigned to the other.
         */
        public static class UserBean {

            private String id;
            private String name;
            private String avatar;
            private String brief;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getBrief() {
                return brief;
            }

            public void setBrief(String brief) {
                this.brief = brief;
            }
        }
    }
}
