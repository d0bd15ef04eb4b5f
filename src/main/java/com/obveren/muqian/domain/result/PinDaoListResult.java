/*
 * Holds a two-level list response: data has a list of groups, each with id, name, an is_choose
 * string and an all list of items carrying id, title, oneid and onename. Each item also has a
 * boolean falg that starts false on a new object and changes only through setFalg. The group and
 * item types implement Serializable, so a group and its items can pass through Java serialization
 * as long as the concrete List used is serializable, as ArrayList is.
 */
package com.obveren.muqian.domain.result;

import java.io.Serializable;
import java.util.List;

/**
 * 渠道列表
 */
public class PinDaoListResult {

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

        public static class ListBean implements Serializable {

            private String id;
            private String name;
            /**
             * is_choose is a String separate from each item's falg boolean; setting one never
             * updates the other, so code that shows selection must decide which to trust.
             */
            private String is_choose;
            /**
             * Items in all are AllBean, which also implements Serializable; without that,
             * serializing a group that has items would throw NotSerializableException.
             */
            private List<AllBean> all;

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

            public String getIs_choose() {
                return is_choose;
            }

            public void setIs_choose(String is_choose) {
                this.is_choose = is_choose;
            }

            public List<AllBean> getAll() {
                return all;
            }

            public void setAll(List<AllBean> all) {
                this.all = all;
            }

            public static class AllBean implements Serializable {

                private String id;
                private String title;
                /**
                 * oneid and onename are stored on each item as given; nothing here checks them
                 * against the enclosing group's id and name.
                 */
                private String oneid;
                private String onename;
                /**
                 * 本地选中状态
                 */
                private boolean falg;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getOneid() {
                    return oneid;
                }

                public void setOneid(String oneid) {
                    this.oneid = oneid;
                }

                public String getOnename() {
                    return onename;
                }

                public void setOnename(String onename) {
                    this.onename = onename;
                }

                /**
                 * false on a newly constructed item, so a freshly built list has no item marked
                 * until setFalg(true) is called on it.
                 */
                public boolean isFalg() {
                    return falg;
                }

                public void setFalg(boolean falg) {
                    this.falg = falg;
                }
            }
        }
    }
}
