/*
 * Holds one response as plain mutable beans. The top-level object carries a flag string, a msg
 * string and a DataBean, and the DataBean wraps a list of ListBean records. Nothing here
 * validates, parses or converts values: every getter returns the stored field and every setter
 * overwrites it. Instances are filled by the implicit no-argument constructor followed by setter
 * calls. The nested types are static, so a DataBean or ListBean can be built without an enclosing
 * GetIcodeResult. Every record field is a String except juli, which is a primitive double.
 */
package com.obveren.muqian.domain.result;

import java.util.List;

public class GetIcodeResult {

    /**
     * Starts as null and stays null until setData runs, so callers must check it before reaching
     * for the list inside.
     */
    private DataBean data;
    /**
     * Kept as raw text. No value of flag or msg is interpreted in this class, so any meaning given
     * to them belongs to the caller.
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
     * Returns the held DataBean reference rather than a copy, so changes made through it are
     * visible through this object too.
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
     * Shares its simple name with ShopListResult.DataBean but is a separate Java type, so neither
     * can be passed where the other is expected.
     */
    public static class DataBean {
        /**
         * A null list (never set) and an empty list (set with no entries) are different states,
         * and callers iterating it must handle both.
         */
        private List<ListBean> list;

        /**
         * Returns the stored List itself, so adding or removing elements through the result
         * changes this bean. Element order is whatever order the list that was set already had.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the caller's reference without copying, so later changes the caller makes to that
         * list show up here as well.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Flat record with no rule linking one field to another. It does not override equals or
         * hashCode, so two records holding identical values are still unequal under equals and
         * count as distinct keys in hash-based collections.
         */
        public static class ListBean {

            /**
             * Identifiers are Strings, so any numeric ordering or arithmetic needs parsing by the
             * caller. Comparing them with equals compares text, which means "7" and "07" differ.
             */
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
            private String address;
            /**
             * These is_ values are Strings, not booleans, so tests against them are text
             * comparisons and a null is possible when the value was never set.
             */
            private String is_best;
            private String is_hot;
            private String num;
            private String status;
            private String create_time;
            private String icode;
            private String shop_pic;
            private String addr;
            private String shop_des;
            private String pass_time;
            private String level;
            private String chanel_id;
            private String chanel_pid;
            /**
             * Kept as text with no conversion here, unlike juli. A caller needing numbers must
             * parse these and handle null or malformed input itself.
             */
            private String latitude;
            private String longitude;
            private String s_time;
            private String e_time;
            private String reson;
            private String shop_addr;
            private String shop_card;
            private String shop_main;
            private String is_pass;
            private String reson_addr;
            private String is_addr;
            private String is_address;
            private String change_addr;
            private String reson_address;
            private String change_chanel;
            private String is_chanel;
            private String reson_chanel;
            /**
             * Being a primitive, juli reads 0.0 when never set, so an unset value and an explicit
             * zero look the same. The field of the same name in ShopListResult.ListBean is a
             * String instead.
             */
            private double juli;

            /**
             * Never returns null, because the field is a primitive double.
             */
            public double getJuli() {
                return juli;
            }

            /**
             * Takes a primitive double. Passing a null Double would throw NullPointerException
             * during unboxing, before this method runs.
             */
            public void setJuli(double juli) {
                this.juli = juli;
            }

            /**
             * Under JavaBeans naming, the getter and setter pair exposes a property called
             * reson_addr. Renaming either method changes the property name that
             * introspection-based tools see.
             */
            public String getReson_addr() {
                return reson_addr;
            }

            public void setReson_addr(String reson_addr) {
                this.reson_addr = reson_addr;
            }

            public String getIs_addr() {
                return is_addr;
            }

            public void setIs_addr(String is_addr) {
                this.is_addr = is_addr;
            }

            /**
             * is_address, change_addr and reson_address exist in this record but not in
             * ShopListResult.ListBean, so code shared between the two cannot rely on them.
             */
            public String getIs_address() {
                return is_address;
            }

            public void setIs_address(String is_address) {
                this.is_address = is_address;
            }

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

            public String getChange_chanel() {
                return change_chanel;
            }

            public void setChange_chanel(String change_chanel) {
                this.change_chanel = change_chanel;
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
            public String getIs_pass() {
                return is_pass;
            }

            public void setIs_pass(String is_pass) {
                this.is_pass = is_pass;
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

            public String getShop_card() {
                return shop_card;
            }

            public void setShop_card(String shop_card) {
                this.shop_card = shop_card;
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
            /**
             * icode exists only in this record; ShopListResult.ListBean has no such field.
             */
            public String getIcode() {
                return icode;
            }

            public void setIcode(String icode) {
                this.icode = icode;
            }
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getShop_tel() {
                return shop_tel;
            }

            public void setShop_tel(String shop_tel) {
                this.shop_tel = shop_tel;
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

            /**
             * Time values such as create_time and pass_time are stored as unparsed text, so their
             * format is whatever the setter was given.
             */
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
             * s_time and e_time are independent Strings. Nothing here checks that one precedes the
             * other or that either is present.
             */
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
        }
    }
}
