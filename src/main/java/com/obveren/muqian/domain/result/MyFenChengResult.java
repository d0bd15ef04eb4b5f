/*
 * Models a reply whose data object carries count and total strings alongside a list of records,
 * each holding tel, money, level and create_time strings. Nothing here ties count to the list size
 * or total to the sum of money values; each is an independent field as set. Flag is text.
 */
package com.obveren.muqian.domain.result;

import java.util.List;

/**
 * 我的收益、分成列表
 */
public class MyFenChengResult {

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
         * A string, not an int. It is not derived from list, so the two can disagree.
         */
        private String count;
        /**
         * Adding record money strings to match a total such as "0.30" needs a decimal type: 0.10 +
         * 0.20 in double gives 0.30000000000000004.
         */
        private String total;
        /**
         * The getter returns the stored list itself, and null if it was never set.
         */
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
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

            private String tel;
            /**
             * An amount held as text, parsed by whoever needs its value.
             */
            private String money;
            /**
             * level is text, so sorting by it compares characters, and "10" comes before "2"
             * unless the values are parsed.
             */
            private String level;
            /**
             * Time as unparsed text with no format enforced here.
             */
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

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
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
