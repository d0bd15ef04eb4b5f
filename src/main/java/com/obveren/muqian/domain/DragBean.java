/*
 * Saved order of a user's channels: list holds first-level channels in display order, and each
 * ListBean carries its own second-level channels in channel. Every value, including prices, counts
 * and flags, is held as a String, so callers parse numbers themselves. Unlike most beans here,
 * every level has setters, so the structure can be built or edited in code as well as read.
 */
package com.obveren.muqian.domain;

import java.util.List;

/**
 * 用户保存的频道排序(peoplejson/shopjson)
 */
public class DragBean {
    /**
     * The order of this list is the channel order. It is null until it is set or filled, so
     * readers should check before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One first-level channel. Its price, discount and count are strings, and so are its flags
     * is_def and is_hot, so compare them as text rather than as booleans.
     */
    public static class ListBean {
        private String id;
        private String discount;//折扣
        private String num;
        private String name;//频道名称
        private String money;//价格
        private String is_def;//是否默认
        private String is_hot;//是否热门
        /**
         * May be null or empty for a channel with no second level, because nothing here creates
         * the list.
         */
        private List<ChannelBean> channel;//二级频道

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getIs_def() {
            return is_def;
        }

        public void setIs_def(String is_def) {
            this.is_def = is_def;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(String is_hot) {
            this.is_hot = is_hot;
        }

        public List<ChannelBean> getChannel() {
            return channel;
        }

        public void setChannel(List<ChannelBean> channel) {
            this.channel = channel;
        }

        /**
         * One second-level channel with its own id, pid, price, discount and status, all strings.
         * create_time is kept as the text it was given, with no parsing here.
         */
        public static class ChannelBean {
            private String id;
            private String discount;
            private String money;
            private String num;
            private String title;
            private String create_time;
            private String pid;
            private String status;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
