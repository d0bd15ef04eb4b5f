/*
 * Response for the channel list: data holds a List of ListBean groups, and each group holds a List
 * of ChannelBean entries, so a channel is reached as data.getList().get(i).getChannel().get(j).
 * Both levels carry num, discount and money as Strings, so any arithmetic needs parsing first, and
 * parsing an empty or non-numeric value with Integer.parseInt or new BigDecimal throws
 * NumberFormatException. Getters hand back the stored list objects themselves, so changes made
 * through a returned list show up in the bean. Only ChannelBean adds client-side state, its click
 * flag.
 */
package com.obveren.muqian.domain.result;

import java.io.Serializable;
import java.util.List;

/**
 * 商家和达人频道列表
 */
public class ChannelListResult {

    private String msg;
    private DataBean data;
    /**
     * Kept as a String here, unlike CityListResults where flag is an int, so it is compared with
     * equals() rather than ==.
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
         * Null until setList runs, which is not the same as an empty list; iterating it without a
         * null check throws NullPointerException in that case.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String id;
            private String name;
            private String num;
            private String discount;
            private String money;
            /**
             * is_def and is_hot are Strings, not booleans, so their values are compared as text
             * with equals().
             */
            private String is_def;
            private String is_hot;
            /**
             * Each group owns its own channel list; setChannel stores the reference it is given,
             * with no copy.
             */
            private List<ChannelBean> channel;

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

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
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
             * The only Serializable type in this file, so a single channel entry can go through
             * Java serialization on its own; its fields are all Strings and a boolean, which
             * serialize as well.
             */
            public static class ChannelBean implements Serializable {

                private String id;
                private String pid;
                private String title;
                private String num;
                private String discount;
                private String money;
                private String status;
                private String create_time;
                /**
                 * 本地选中状态
                 */
                private boolean click;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getPid() {
                    return pid;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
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

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public boolean isClick() {
                    return click;
                }

                public void setClick(boolean click) {
                    this.click = click;
                }
            }
        }
    }
}
