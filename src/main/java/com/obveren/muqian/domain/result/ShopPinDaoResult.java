/*
 * Models a response listing selectable options: data holds a list of ListBean items, each with id,
 * name, money and a nested list of AllBean sub-items. AllBean adds title and extend_money.
 * Alongside the received values, both levels carry two boolean fields, select and isxuanze, which
 * start false on every new object and change only through their setters. ListBean and AllBean
 * implement Serializable, so either can be serialized without the outer classes; the outer result
 * and DataBean do not implement it.
 */
package com.obveren.muqian.domain.result;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺可选频道
 */
public class ShopPinDaoResult {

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

        /**
         * The all list holds AllBean, which is also Serializable. A ListBean with sub-items
         * therefore serializes as long as the list object itself does.
         */
        public static class ListBean implements Serializable {

            private String id;
            private String name;
            /**
             * money is text, so totals over chosen items need each value parsed first.
             */
            private String money;
            /**
             * 本地选中状态
             */
            private boolean select;
            /**
             * 本地选中状态
             */
            private boolean isxuanze;
            /**
             * These are the sub-items under this entry. The parent's select is not derived from
             * the sub-items' flags, so any rule linking them lives in calling code.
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

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            /**
             * This getter for isxuanze has no get prefix. select and isxuanze are independent, and
             * setting one leaves the other as it was.
             */
            public boolean isxuanze() {
                return isxuanze;
            }

            public void setIsxuanze(boolean isxuanze) {
                this.isxuanze = isxuanze;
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
                private String money;
                /**
                 * extend_money sits beside money as a second string, and nothing here combines
                 * them.
                 */
                private String extend_money;
                /**
                 * 本地选中状态
                 */
                private boolean select;
                /**
                 * 本地选中状态
                 */
                private boolean isxuanze;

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

                public String getMoney() {
                    return money;
                }

                public void setMoney(String money) {
                    this.money = money;
                }

                public String getExtend_money() {
                    return extend_money;
                }

                public void setExtend_money(String extend_money) {
                    this.extend_money = extend_money;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }

                /**
                 * As on ListBean, select and isxuanze are separate flags that only their setters
                 * change.
                 */
                public boolean isxuanze() {
                    return isxuanze;
                }

                public void setIsxuanze(boolean isxuanze) {
                    this.isxuanze = isxuanze;
                }
            }
        }
    }
}
