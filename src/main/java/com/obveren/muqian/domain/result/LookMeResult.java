/*
 * Models a reply whose data object wraps a list of entries, each giving a create_time string, a
 * juli string and an info object with id, name and avatar. The person's details sit one level
 * below the entry. Reading a name therefore means getData().getList(), then each entry's
 * getInfo().getName(), and null is possible at each step. Flag is text.
 */
package com.obveren.muqian.domain.result;

import java.util.List;

/**
 * 谁看过我
 */
public class LookMeResult {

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
         * The getter returns the stored list, not a copy, and null when the list was never set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Unparsed text. Ordering entries by it compares strings, which matches time order
             * only when every value has the same fixed-width format.
             */
            private String create_time;
            /**
             * Stored as text with no unit or format fixed here.
             */
            private String juli;
            /**
             * Null when an entry has no info object, so callers check it before reading id, name
             * or avatar.
             */
            private InfoBean info;

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getJuli() {
                return juli;
            }

            public void setJuli(String juli) {
                this.juli = juli;
            }

            public InfoBean getInfo() {
                return info;
            }

            public void setInfo(InfoBean info) {
                this.info = info;
            }

            public static class InfoBean {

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
}
