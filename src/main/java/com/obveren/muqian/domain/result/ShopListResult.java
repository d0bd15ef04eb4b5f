/*
 * Holds another response as plain mutable beans with the same shape as GetIcodeResult: a flag, a
 * msg and a DataBean wrapping a list of ListBean records. These nested classes are separate types
 * from the ones in GetIcodeResult, and their record differs in several ways. Here juli is a String
 * rather than a double, attention is added, and icode, latitude, longitude, s_time, e_time,
 * is_address, change_addr and reson_address are absent. As before, nothing is validated or
 * converted; instances are filled through the implicit no-argument constructor and the setters.
 */
package com.obveren.muqian.domain.result;

import java.util.List;

public class ShopListResult {

    /**
     * Null until setData is called, so getData can return null and callers must check before
     * reading the list.
     */
    private DataBean data;
    /**
     * Raw text with no interpretation in this class; flag and msg carry whatever was set,
     * including null.
     */
    private String flag;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored DataBean reference, not a copy, so mutations through it affect this
     * object.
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
     * Same simple name as GetIcodeResult.DataBean but not interchangeable with it, since the two
     * are distinct static nested types.
     */
    public static class DataBean {
        private List<ListBean> list;

        /**
         * Returns the stored List itself, so callers who modify it change this bean's contents.
         * The result is null if setList was never called.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the given reference without copying, so later changes to the caller's list are
         * reflected here.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Flat record of Strings only. It does not override equals or hashCode, so records with
         * identical values are unequal under equals.
         */
        public static class ListBean {

            private String id;
            private String uid;
            private String business_img;
            private String business_number;
            private String manager;
            private String full_name;
            private String shop_name;
            private String shop_cate;
            private String storer;
            private String shop_img;
            private String shop_tel;
            private String card_image;
            /**
             * shop_main sits among the other text fields; no field here is derived from or checked
             * against another.
             */
            private String shop_main;
            private String address;
            /**
             * Flag-like values are Strings, so they are compared as text and may be null when
             * never set.
             */
            private String is_best;
            private String is_hot;
            private String num;
            private String status;
            private String create_time;
            private String shop_pic;
            private String addr;
            private String shop_des;
            private String pass_time;
            private String level;
            private String chanel_id;
            private String chanel_pid;
            /**
             * attention exists only in this record and has no counterpart in
             * GetIcodeResult.ListBean.
             */
            private String attention;
            private String is_pass;
            private String shop_addr;
            private String shop_card;
            private String reson;
            /**
             * Unlike the double in GetIcodeResult.ListBean, juli here is text. It can be null, and
             * numeric use needs parsing by the caller, who must handle malformed or missing
             * values.
             */
            private String juli;
            private String reson_addr;
            private String is_addr;
            private String is_chanel;
            private String change_chanel;
            private String reson_chanel;

            public String getReson_addr() {
                return reson_addr;
            }

            public void setReson_addr(String reson_addr) {
                this.reson_addr = reson_addr;
            }

            public String getIs_chanel() {
                return is_chanel;
            }

            public void setIs_chanel(String is_chanel) {
                this.is_chanel = is_chanel;
            }

            public String getReson_chanel() {
                return reson_chanel;
            }

            public void setReson_chanel(String reson_chanel) {
                this.reson_chanel = reson_chanel;
            }

            public String getShop_tel() {
                return shop_tel;
            }

            public void setShop_tel(String shop_tel) {
                this.shop_tel = shop_tel;
            }

            /**
             * Returns the text exactly as stored, including null when never set, rather than a
             * default of 0.
             */
            public String getJuli() {
                return juli;
            }

            /**
             * Accepts any String with no format check, so a value that cannot be read as a number
             * only fails when a caller tries to parse it.
             */
            public void setJuli(String juli) {
                this.juli = juli;
            }

            public String getShop_card() {
                return shop_card;
            }

            public void setShop_card(String shop_card) {
                this.shop_card = shop_card;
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
             * is_pass is plain text like the other is_ fields, and no check ties it to reson or to
             * pass_time.
             */
            public String getIs_pass() {
                return is_pass;
            }

            public void setIs_pass(String is_pass) {
                this.is_pass = is_pass;
            }

            public String getChange_chanel() {
                return change_chanel;
            }

            public void setChange_chanel(String change_chanel) {
                this.change_chanel = change_chanel;
            }

            public String getIs_addr() {
                return is_addr;
            }

            public void setIs_addr(String is_addr) {
                this.is_addr = is_addr;
            }

            public String getShop_main() {
                return shop_main;
            }

            public void setShop_main(String shop_main) {
                this.shop_main = shop_main;
            }

            /**
             * Exposed as the JavaBeans property attention, matching the field name.
             */
            public String getAttention() {
                return attention;
            }

            public void setAttention(String attention) {
                this.attention = attention;
            }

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

            public String getCard_image() {
                return card_image;
            }

            public void setCard_image(String card_image) {
                this.card_image = card_image;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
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

            /**
             * chanel_id and chanel_pid are stored independently, with no rule here linking one
             * value to the other.
             */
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

        }
    }
}
