/*
 * Response for a list of promoted entries: data.list is a List of ListBean, and each row carries
 * content and media, counters and state values, distance, level and shop details side by side.
 * Every field except images is a String, so counts and states arrive as text and are compared or
 * parsed by the caller. The beans only store values: nothing here sorts rows by top or distance or
 * filters them by type.
 */
package com.obveren.muqian.domain.result;

import java.util.List;

/**
 * 推广达人列表
 */
public class ExpandListResult {

    private String msg;
    private DataBean data;
    /**
     * Kept as a String, so it is compared with equals() rather than ==.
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
         * Null until setList runs, which differs from an empty list; check for null before
         * iterating.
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
             * qid, sid and userid are stored independently on each row and never derived from one
             * another.
             */
            private String qid;
            private String sid;
            private String userid;
            /**
             * type is a String with no values defined here, so any branching on it happens in the
             * caller with equals().
             */
            private String type;
            private String content;
            /**
             * images is a List of Strings and cover a single String; a row may have both, and
             * images is null when never set.
             */
            private List<String> images;
            private String cover;
            private String create_time;
            /**
             * like is text: turning "7" into 7 takes Integer.parseInt("7"), and an empty value
             * makes parseInt throw NumberFormatException.
             */
            private String like;
            /**
             * is_like, is_att and is_red are Strings, not booleans, so they are compared as text.
             */
            private String is_like;
            private String is_att;
            private String is_red;
            /**
             * top is a String; ordering rows by it needs parsing first, because text order puts
             * "10" before "9".
             */
            private String top;
            private String browse;
            private String play;
            /**
             * distance is text as received; no unit or number handling exists here.
             */
            private String distance;
            private String level;
            /**
             * Shop fields sit flat on each row rather than in a nested object, unlike
             * DetailResult's user, so a row is read without another level.
             */
            private String shop_name;
            private String shop_img;
            private String shop_addr;
            private String shop_cate;

            public String getQid() {
                return qid;
            }

            public void setQid(String qid) {
                this.qid = qid;
            }

            public String getSid() {
                return sid;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * Returns the stored list, not a copy, so edits through it change the row.
             */
            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getLike() {
                return like;
            }

            public void setLike(String like) {
                this.like = like;
            }

            public String getIs_like() {
                return is_like;
            }

            public void setIs_like(String is_like) {
                this.is_like = is_like;
            }

            public String getIs_att() {
                return is_att;
            }

            public void setIs_att(String is_att) {
                this.is_att = is_att;
            }

            public String getIs_red() {
                return is_red;
            }

            public void setIs_red(String is_red) {
                this.is_red = is_red;
            }

            public String getTop() {
                return top;
            }

            public void setTop(String top) {
                this.top = top;
            }

            public String getBrowse() {
                return browse;
            }

            public void setBrowse(String browse) {
                this.browse = browse;
            }

            public String getPlay() {
                return play;
            }

            public void setPlay(String play) {
                this.play = play;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getShop_img() {
                return shop_img;
            }

            public void setShop_img(String shop_img) {
                this.shop_img = shop_img;
            }

            public String getShop_addr() {
                return shop_addr;
            }

            public void setShop_addr(String shop_addr) {
                this.shop_addr = shop_addr;
            }

            public String getShop_cate() {
                return shop_cate;
            }

            public void setShop_cate(String shop_cate) {
                this.shop_cate = shop_cate;
            }
        }
    }
}
