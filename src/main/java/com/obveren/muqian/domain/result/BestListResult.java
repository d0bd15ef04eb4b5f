/*
 * Holds a list result as nested plain objects: the outer BestListResult carries msg, flag and a
 * DataBean, the DataBean carries a list of ListBean entries, and each ListBean carries one shop's
 * text fields. To read an entry, a caller goes through getData(), then getList(), then an index.
 * Each of the first two steps can yield null, because nothing here assigns data or list at
 * construction. Every accessor reads or writes its field directly, with no checks, conversion or
 * copying, so values come back exactly as they were set. ListBean departs from plain field-named
 * pairs in two places: getAttention/setAttention reach is_attention and getJuli/setJuli reach
 * distance, and both of those fields start from non-null defaults.
 */
package com.obveren.muqian.domain.result;

import java.util.List;

public class BestListResult {

    /**
     * msg is plain text that starts as null; nothing in this class reads or interprets it.
     */
    private String msg;
    private DataBean data;
    /**
     * flag is kept as a String that starts as null, so a caller comparing it works on the exact
     * text that was set; DetailParamsResult keeps its flag as an int instead.
     */
    private String flag;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns null until setData is called, so a caller walking down to the entry list needs a
     * null check at this step before calling getList.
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
     * Wraps the entry list one level below the outer result; list has no initializer, so getList
     * returns null rather than an empty list when nothing was set.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the caller's list reference itself rather than a copy, so later additions or
         * removals made through either reference are seen by both.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One shop entry in the list. Nearly all fields are text with a null default, including
         * coordinates, times, counts and the is_ markers, so any numeric or yes/no reading of them
         * happens outside this class.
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
            private String change_addr;
            private String reson_address;
            private String is_address;
            private String shop_des;
            private String pass_time;
            private String level;
            private String chanel_id;
            private String chanel_pid;
            /**
             * latitude and longitude stay as text; a caller computing with them must parse them
             * and handle a null or malformed value itself.
             */
            private String latitude;
            private String longitude;
            /**
             * s_time and e_time are raw text with no format enforced here, so comparing or parsing
             * them is left to whoever reads them.
             */
            private String s_time;
            private String e_time;
            /**
             * is_attention starts as an empty string rather than null, so getAttention returns ""
             * for an entry whose value was never set; a check for null alone does not catch that
             * unset case.
             */
            private String is_attention = "";
            /**
             * distance starts as the text "0.0", so an entry with no distance reads "0.0" through
             * getJuli, the same as an entry explicitly set to "0.0".
             */
            private String distance = "0.0";
            private String play;

            public String getPlay() {
                return play;
            }

            public void setPlay(String play) {
                this.play = play;
            }

            /**
             * The accessor name differs from the field: getAttention returns is_attention, and
             * there is no getIs_attention accessor.
             */
            public String getAttention() {
                return is_attention;
            }

            /**
             * Overwrites the empty-string default; passing null replaces it with null, after which
             * getAttention returns null.
             */
            public void setAttention(String attention) {
                this.is_attention = attention;
            }

            /**
             * Returns the distance field under the name Juli; for example, after setJuli("2.5") it
             * returns "2.5", and with no call it returns "0.0".
             */
            public String getJuli() {
                return distance;
            }

            /**
             * Accepts any string, including null or non-numeric text, since no number check is
             * made here.
             */
            public void setJuli(String juli) {
                this.distance = juli;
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
             * is_pass, like the other is_ fields, is plain text; no mapping to a boolean happens
             * in this class.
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
             * num is text, not a number, so arithmetic on it needs parsing by the caller.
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

            /**
             * change_addr, reson_address and is_address form a set of text fields separate from
             * addr, reson_addr and is_addr; each accessor touches its own field, so setting one
             * set leaves the other unchanged.
             */
            public String getChange_addr() {
                return change_addr;
            }

            public void setChange_addr(String change_addr) {
                this.change_addr = change_addr;
            }

            public String getReson_address() {
                return reson_address;
            }

            public void setReson_address(String reson_address) {
                this.reson_address = reson_address;
            }

            public String getIs_address() {
                return is_address;
            }

            public void setIs_address(String is_address) {
                this.is_address = is_address;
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

            /**
             * Returned exactly as stored; an empty string and null stay distinct because nothing
             * trims or normalizes the value.
             */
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

            public String getS_time() {
                return s_time;
            }

            public void setS_time(String s_time) {
                this.s_time = s_time;
            }

            public String getE_time() {
                return e_time;
            }

            /**
             * Like every setter here, this assigns the argument directly, so a later call simply
             * replaces the earlier value.
             */
            public void setE_time(String e_time) {
                this.e_time = e_time;
            }
        }
    }
}
