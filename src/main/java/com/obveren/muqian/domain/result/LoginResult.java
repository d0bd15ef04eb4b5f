/*
 * Models a reply whose data object holds two strings, rongtoken and _t, and a nested pass object
 * with id, name and avatar. Flag is text, so success checks compare strings. Reaching the id takes
 * getData().getPass().getId(), and both data and pass are null when unset, so each level needs a
 * check.
 */
package com.obveren.muqian.domain.result;

/**
 * 登录
 */
public class LoginResult {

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

        private String rongtoken;
        /**
         * The accessors keep the underscore, as get_t and set_t, instead of the usual getX form
         * built from a capitalised name.
         */
        private String _t;
        /**
         * Null when the reply carried no pass object.
         */
        private PassBean pass;

        public String getRongtoken() {
            return rongtoken;
        }

        public void setRongtoken(String rongtoken) {
            this.rongtoken = rongtoken;
        }

        public String get_t() {
            return _t;
        }

        public void set_t(String _t) {
            this._t = _t;
        }

        public PassBean getPass() {
            return pass;
        }

        public void setPass(PassBean pass) {
            this.pass = pass;
        }

        public static class PassBean {

            /**
             * id, name and avatar are all strings; id is not parsed into a number here.
             */
            private String id;
            private String name;
            private String avatar;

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
        }
    }
}
