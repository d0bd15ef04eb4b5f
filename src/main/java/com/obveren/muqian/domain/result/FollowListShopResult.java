/*
 * Holds a followed-shop list result. The outer object carries msg, a String flag and a DataBean;
 * the DataBean holds a list of ListBean entries, and each entry carries one shop's fields. Access
 * runs through getData(), getList(), then an element, and null is possible at the first two steps
 * because neither field is initialized. Accessors store and return values unchanged. Compared with
 * BestListResult's entries, ListBean here lacks change_addr, reson_address, is_address, s_time,
 * e_time and play, keeps juli as a double, and keeps attention in a field with a null default.
 */
package com.obveren.muqian.domain.result;

import java.util.List;

/**
 * 获取我关注的门店列表
 */

public class FollowListShopResult {

    private String msg;
    private DataBean data;
    /**
     * flag is text that starts as null, matching BestListResult and differing from the int flag in
     * DetailParamsResult.
     */
    private String flag;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns null until setData is called, so a null check is needed here before reaching the
     * list.
     */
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

    /**
     * list has no initializer, so an unset DataBean yields null from getList, not an empty list.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the passed list reference itself, so changes made through the caller's reference
         * show up here as well.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One followed shop. Its fields are text with a null default, except juli, which is a
         * double, so conversions of coordinates, counts and is_ markers happen outside this class.
         */
        public static class ListBean {

            private String id;
            private String uid;
            private String business_img;
            private String business_number;
            private String card_image;
            private String manager;
            private String full_name;
            private String shop_name;
            private String shop_cate;
            private String storer;
            private String shop_img;
            private String shop_card;
            private String shop_tel;
            private String shop_main;
            private String shop_addr;
            private String reson;
            private String is_pass;
            private String addr;
            private String reson_addr;
            private String address;
            private String is_addr;
            private String change_chanel;
            private String reson_chanel;
            private String is_chanel;
            private String is_best;
            private String is_hot;
            private String num;
            private String status;
            private String create_time;
            private String shop_pic;
            private String shop_des;
            private String pass_time;
            private String level;
            private String chanel_id;
            private String chanel_pid;
            /**
             * latitude and longitude are text; any distance worked out from them is not computed
             * here and is carried separately in juli.
             */
            private String latitude;
            private String longitude;
            /**
             * juli is a primitive double, so it defaults to 0.0 and cannot hold null; an entry
             * with no distance and an entry at distance 0 both read 0.0.
             */
            private double juli;
            /**
             * attention has no initializer, so getAttention returns null until set, whereas the
             * same accessor in BestListResult starts at an empty string.
             */
            private String attention;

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

            public String getBusiness_img() {
                return business_img;
            }

            public void setBusiness_img(String business_img) {
                this.business_img = business_img;
            }

            public String getBusiness_number() {
                return business_number;
            }

            public void setBusiness_number(String business_number) {
                this.business_number = business_number;
            }

            public String getManager() {
                return manager;
            }

            public void setManager(String manager) {
                this.manager = manager;
            }

            public String getFull_name() {
                return full_name;
            }

            public void setFull_name(String full_name) {
                this.full_name = full_name;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getShop_cate() {
                return shop_cate;
            }

            public void setShop_cate(String shop_cate) {
                this.shop_cate = shop_cate;
            }

            public String getStorer() {
                return storer;
            }

            public void setStorer(String storer) {
                this.storer = storer;
            }

            public String getShop_img() {
                return shop_img;
            }

            public void setShop_img(String shop_img) {
                this.shop_img = shop_img;
            }

            public String getShop_card() {
                return shop_card;
            }

            public void setShop_card(String shop_card) {
                this.shop_card = shop_card;
            }

            public String getShop_tel() {
                return shop_tel;
            }

            public void setShop_tel(String shop_tel) {
                this.shop_tel = shop_tel;
            }

            public String getShop_main() {
                return shop_main;
            }

            public void setShop_main(String shop_main) {
                this.shop_main = shop_main;
            }

            public String getShop_addr() {
                return shop_addr;
            }

            public void setShop_addr(String shop_addr) {
                this.shop_addr = shop_addr;
            }

            public String getReson() {
                return reson;
            }

            public void setReson(String reson) {
                this.reson = reson;
            }

            /**
             * is_pass is returned as the raw text that was set, with no boolean mapping.
             */
            public String getIs_pass() {
                return is_pass;
            }

            public void setIs_pass(String is_pass) {
                this.is_pass = is_pass;
            }

            public String getReson_addr() {
                return reson_addr;
            }

            public void setReson_addr(String reson_addr) {
                this.reson_addr = reson_addr;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getIs_addr() {
                return is_addr;
            }

            public void setIs_addr(String is_addr) {
                this.is_addr = is_addr;
            }

            public String getChange_chanel() {
                return change_chanel;
            }

            public void setChange_chanel(String change_chanel) {
                this.change_chanel = change_chanel;
            }

            public String getReson_chanel() {
                return reson_chanel;
            }

            public void setReson_chanel(String reson_chanel) {
                this.reson_chanel = reson_chanel;
            }

            public String getIs_chanel() {
                return is_chanel;
            }

            public void setIs_chanel(String is_chanel) {
                this.is_chanel = is_chanel;
            }

            public String getIs_best() {
                return is_best;
            }

            public void setIs_best(String is_best) {
                this.is_best = is_best;
            }

            public String getIs_hot() {
                return is_hot;
            }

            public void setIs_hot(String is_hot) {
                this.is_hot = is_hot;
            }

            /**
             * num is text, so a caller doing arithmetic on it must parse it and handle null.
             */
            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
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

            public String getShop_pic() {
                return shop_pic;
            }

            public void setShop_pic(String shop_pic) {
                this.shop_pic = shop_pic;
            }

            public String getCard_image() {
                return card_image;
            }

            public void setCard_image(String card_image) {
                this.card_image = card_image;
            }

            public String getAddr() {
                return addr;
            }

            public void setAddr(String addr) {
                this.addr = addr;
            }

            public String getShop_des() {
                return shop_des;
            }

            public void setShop_des(String shop_des) {
                this.shop_des = shop_des;
            }

            public String getPass_time() {
                return pass_time;
            }

            public void setPass_time(String pass_time) {
                this.pass_time = pass_time;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getChanel_id() {
                return chanel_id;
            }

            public void setChanel_id(String chanel_id) {
                this.chanel_id = chanel_id;
            }

            public String getChanel_pid() {
                return chanel_pid;
            }

            public void setChanel_pid(String chanel_pid) {
                this.chanel_pid = chanel_pid;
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

            /**
             * Returns the double as stored; for example, setJuli(1.25) followed by getJuli() gives
             * 1.25, with no rounding or unit change here.
             */
            public double getJuli() {
                return juli;
            }

            /**
             * No range check is made, so negative values, infinity or NaN are stored exactly as
             * given.
             */
            public void setJuli(double juli) {
                this.juli = juli;
            }

            /**
             * Returns null for an entry whose attention was never set, so a caller should handle
             * null before comparing the text.
             */
            public String getAttention() {
                return attention;
            }

            public void setAttention(String attention) {
                this.attention = attention;
            }
        }
    }
}
