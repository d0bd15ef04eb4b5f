/*
 * Carries the detail response for one team member: a String msg and flag, plus data holding the
 * member's user profile (name, avatar, tel), a total string and an info list of rows with tel,
 * money and create_time. Nothing here ties total to the info rows or computes anything, so a
 * caller needing them to agree must check that itself.
 */
package com.obveren.muqian.domain.result;

import java.util.List;

/**
 * 团队成员详情
 */
public class MyTeamOneResult {

    private String msg;
    private DataBean data;
    /**
     * flag is a String here, so success checks must use equals; == compares references and can
     * fail even for equal text.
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
         * total arrives as text; Integer.parseInt("3") gives 3, but null or a value such as "3.5"
         * throws NumberFormatException, so parse defensively.
         */
        private String total;
        private UserBean user;
        private List<InfoBean> info;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Returns the stored list itself, or null when none was set, so guard before iterating;
         * edits through it change this object.
         */
        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public static class UserBean {

            private String name;
            private String avatar;
            private String tel;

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

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }
        }

        public static class InfoBean {

            private String tel;
            /**
             * money is text; new BigDecimal("12.50") keeps both decimals exactly, which
             * Double.parseDouble cannot promise for every amount.
             */
            private String money;
            private String create_time;

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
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
