/*
 * Holds a summary response: data carries sum and total strings and a list of entries, each with
 * name, money, s_time and e_time strings and its own nested list of rows holding tel, money and
 * create_time. Both levels name their list field list, so data.getList() yields ListBean entries
 * while entry.getList() yields ListBeans rows. Only the row type implements Serializable.
 */
package com.obveren.muqian.domain.result;

import java.io.Serializable;
import java.util.List;

/**
 * 我的区县代理
 */
public class QuXianDaiLiResult {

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
         * sum and total are text and nothing here relates them to the lists; parse before
         * arithmetic, e.g. new BigDecimal("10.5").add(new BigDecimal("2")) gives 12.5.
         */
        private String sum;
        private String total;
        private List<ListBean> list;

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String name;
            private String money;
            /**
             * s_time and e_time are separate strings; this class does not check that one comes
             * before the other.
             */
            private String s_time;
            private String e_time;
            /**
             * A null nested list means no rows were set for this entry, so iterate only after a
             * null check.
             */
            private List<ListBeans> list;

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

            public String getS_time() {
                return s_time;
            }

            public void setS_time(String s_time) {
                this.s_time = s_time;
            }

            public String getE_time() {
                return e_time;
            }

            public void setE_time(String e_time) {
                this.e_time = e_time;
            }

            public List<ListBeans> getList() {
                return list;
            }

            public void setList(List<ListBeans> list) {
                this.list = list;
            }

            /**
             * Rows can be serialized on their own, but the enclosing ListBean does not implement
             * Serializable, so an entry together with its rows cannot be.
             */
            public static class ListBeans implements Serializable {

                private String tel;
                /**
                 * money appears at both levels; the entry's money is not computed from its rows'
                 * money here, so the two can differ.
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
}
