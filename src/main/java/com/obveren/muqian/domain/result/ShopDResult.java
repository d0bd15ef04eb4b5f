/*
 * Models a shop-page response: a message, a string flag and a data object that pairs one InfoBean
 * for the shop with a list of ListBean entries. InfoBean gathers contact, category, level,
 * coordinate and count fields. Each ListBean entry carries text, images, counters and is_ fields
 * together with a small nested UserBean. Every value, including counts, coordinates and the is_
 * fields, is kept as a String and passes through unchanged. Callers therefore parse and null-check
 * each value as they use it.
 */
package com.obveren.muqian.domain.result;

import java.util.List;

/**
 * 店铺信息
 */
public class ShopDResult {

    private String msg;
    private DataBean data;
    /**
     * The status flag is a string, so compare it as text.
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
         * This is a single shop-details object. It may be null, independently of whether list is
         * set.
         */
        private InfoBean info;
        /**
         * getList returns this same list reference, so edits made by the caller change this
         * object's contents.
         */
        private List<ListBean> list;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Flat holder of shop fields. id and uid are separate strings, and nothing here links one
         * to the other.
         */
        public static class InfoBean {

            private String id;
            private String uid;
            private String name;
            private String avatar;
            private String shop_name;
            private String shop_img;
            private String shop_tel;
            private String shop_addr;
            private String shop_main;
            private String shop_des;
            /**
             * shop_cate and level are strings, so comparing levels numerically needs parsing.
             */
            private String shop_cate;
            private String level;
            /**
             * Coordinates are strings, so distance or map use needs Double.parseDouble or similar.
             * That call throws NumberFormatException on an empty or malformed value and
             * NullPointerException on null.
             */
            private String latitude;
            private String longitude;
            /**
             * The counts are also text, so arithmetic such as incrementing needs parsing and then
             * setting back a new string.
             */
            private String attentioncount;
            private String fanscount;
            /**
             * is_attentionshop is a String, not a boolean, so code testing it compares text; no
             * allowed set of values is enforced here.
             */
            private String is_attentionshop;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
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

            public String getShop_tel() {
                return shop_tel;
            }

            public void setShop_tel(String shop_tel) {
                this.shop_tel = shop_tel;
            }

            public String getShop_addr() {
                return shop_addr;
            }

            public void setShop_addr(String shop_addr) {
                this.shop_addr = shop_addr;
            }

            public String getShop_main() {
                return shop_main;
            }

            public void setShop_main(String shop_main) {
                this.shop_main = shop_main;
            }

            public String getShop_des() {
                return shop_des;
            }

            public void setShop_des(String shop_des) {
                this.shop_des = shop_des;
            }

            public String getShop_cate() {
                return shop_cate;
            }

            public void setShop_cate(String shop_cate) {
                this.shop_cate = shop_cate;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getAttentioncount() {
                return attentioncount;
            }

            public void setAttentioncount(String attentioncount) {
                this.attentioncount = attentioncount;
            }

            public String getFanscount() {
                return fanscount;
            }

            public void setFanscount(String fanscount) {
                this.fanscount = fanscount;
            }

            public String getIs_attentionshop() {
                return is_attentionshop;
            }

            public void setIs_attentionshop(String is_attentionshop) {
                this.is_attentionshop = is_attentionshop;
            }
        }

        /**
         * One entry in the shop's list. It holds content, media, counters and flags as strings,
         * with a nested user.
         */
        public static class ListBean {

            private String id;
            private String userid;
            private String type;
            private String content;
            /**
             * The image list is returned and stored by reference. It may be null or empty, so
             * check before indexing; for example, getImages().get(0) fails on an empty list.
             */
            private List<String> images;
            /**
             * cover is a single string kept apart from images, and nothing here requires it to be
             * one of them.
             */
            private String cover;
            private String location;
            /**
             * create_time is stored unparsed, so ordering by time needs a conversion.
             */
            private String create_time;
            /**
             * like and is_like are two separate strings, and setting one leaves the other
             * unchanged. Code that changes one must set both itself.
             */
            private String like;
            private String is_like;
            /**
             * is_attention is per entry and distinct from InfoBean.is_attentionshop; this class
             * never syncs the two.
             */
            private String is_attention;
            /**
             * browse, play and commentscount are text counters, so parse them before any
             * arithmetic.
             */
            private String browse;
            private String play;
            private String commentscount;
            /**
             * juli stays a String, so callers parse it if they need a number.
             */
            private String juli;
            /**
             * is_red is a String, and no method here turns it into a boolean.
             */
            private String is_red;
            /**
             * Each entry nests its own user data. It may be null, so guard before reading name or
             * avatar.
             */
            private UserBean user;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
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

            public String getIs_attention() {
                return is_attention;
            }

            public void setIs_attention(String is_attention) {
                this.is_attention = is_attention;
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

            public String getCommentscount() {
                return commentscount;
            }

            public void setCommentscount(String commentscount) {
                this.commentscount = commentscount;
            }

            public String getJuli() {
                return juli;
            }

            public void setJuli(String juli) {
                this.juli = juli;
            }

            public String getIs_red() {
                return is_red;
            }

            public void setIs_red(String is_red) {
                this.is_red = is_red;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            /**
             * Holds only id, name and avatar. It is a separate class from the UserBean types in
             * SearchResult even though the fields match.
             */
            public static class UserBean {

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
