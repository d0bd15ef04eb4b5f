/*
 * Holds the account reply as a tree: the top level has a message, a String flag and a data object.
 * Data splits into pass and rong, and pass may carry a shop_info object. Shop_infoBean is declared
 * directly under UserInfoResult rather than inside DataBean or PassBean, so code elsewhere names
 * it UserInfoResult.Shop_infoBean. Every value is a String or a nested bean, and none is converted
 * or checked. Each stays null until its setter runs, so a reader walking data, then pass, then
 * shop_info must null-check every step.
 */
package com.obveren.muqian.domain.result;

/**
 * 用户信息
 */
public class UserInfoResult {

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
         * Pass is kept separate from rong, so either one can be null on its own.
         */
        private PassBean pass;
        /**
         * This is a wrapper for the single rongtoken value; getRong() returns null when it was
         * never set.
         */
        private RongBean rong;

        public PassBean getPass() {
            return pass;
        }

        public void setPass(PassBean pass) {
            this.pass = pass;
        }

        public RongBean getRong() {
            return rong;
        }

        public void setRong(RongBean rong) {
            this.rong = rong;
        }

        /**
         * A flat record whose only nested member is shop_info. Ids, counts and income are all kept
         * as text.
         */
        public static class PassBean {

            /**
             * The id is a String, so equality checks need equals rather than ==.
             */
            private String id;
            private String name;
            private String avatar;
            private String sex;
            /**
             * The field is spelled bothday, so the getter and setter follow it as getBothday and
             * setBothday.
             */
            private String bothday;
            private String address;
            private String brief;
            private String icode;
            /**
             * Income is text like every other value here, so parse it before summing or comparing.
             * As a String, "100" sorts before "20".
             */
            private String income;
            private String wname;
            /**
             * friendcount, attentioncount and fanscount are three independent Strings. Nothing
             * here keeps them in step or checks that they hold digits.
             */
            private String friendcount;
            private String attentioncount;
            private String fanscount;
            /**
             * shop_id is stored apart from shop_info.id, and no code here checks that the two
             * match. Either may be null while the other is set.
             */
            private String shop_id;
            /**
             * peoplejson and shopjson are each held as a single raw String, and nothing in this
             * class parses their contents.
             */
            private String peoplejson;
            private String shopjson;
            /**
             * This is typed as the top-level nested Shop_infoBean and is null whenever no shop
             * object was set.
             */
            private Shop_infoBean shop_info;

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

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getBothday() {
                return bothday;
            }

            public void setBothday(String bothday) {
                this.bothday = bothday;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getBrief() {
                return brief;
            }

            public void setBrief(String brief) {
                this.brief = brief;
            }

            public String getIcode() {
                return icode;
            }

            public void setIcode(String icode) {
                this.icode = icode;
            }

            public String getIncome() {
                return income;
            }

            public void setIncome(String income) {
                this.income = income;
            }

            public String getWname() {
                return wname;
            }

            public void setWname(String wname) {
                this.wname = wname;
            }

            public String getFriendcount() {
                return friendcount;
            }

            public void setFriendcount(String friendcount) {
                this.friendcount = friendcount;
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

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public String getPeoplejson() {
                return peoplejson;
            }

            public void setPeoplejson(String peoplejson) {
                this.peoplejson = peoplejson;
            }

            public String getShopjson() {
                return shopjson;
            }

            public void setShopjson(String shopjson) {
                this.shopjson = shopjson;
            }

            public Shop_infoBean getShop_info() {
                return shop_info;
            }

            public void setShop_info(Shop_infoBean shop_info) {
                this.shop_info = shop_info;
            }
        }

        /**
         * A bean with a single String field. As its own class, data.rong can be absent without
         * affecting pass.
         */
        public static class RongBean {

            private String rongtoken;

            public String getRongtoken() {
                return rongtoken;
            }

            public void setRongtoken(String rongtoken) {
                this.rongtoken = rongtoken;
            }
        }
    }

    /**
     * Declared at the UserInfoResult level, so it can be built or used without a DataBean or
     * PassBean instance. As a static nested class it holds no reference to any outer object.
     */
    public static class Shop_infoBean {

        private String id;
        /**
         * This value is kept as a String, so compare it with equals against the expected text.
         */
        private String is_pass;
        private String level;
        private String shop_name;
        private String shop_img;
        private String shop_tel;
        private String shop_main;
        private String shop_des;
        private String shop_addr;
        /**
         * addr is a separate field from shop_addr, and setting one leaves the other unchanged.
         */
        private String addr;
        private String city_name;
        /**
         * latitude and longitude are text, so convert them first, for example with
         * Double.parseDouble, before any arithmetic. That call throws on null or on non-numeric
         * text.
         */
        private String latitude;
        private String longitude;
        /**
         * e_time, yin and jin are plain Strings returned as set, with no format enforced here.
         */
        private String e_time;
        private String yin;
        private String jin;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIs_pass() {
            return is_pass;
        }

        public void setIs_pass(String is_pass) {
            this.is_pass = is_pass;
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

        public String getShop_des() {
            return shop_des;
        }

        public void setShop_des(String shop_des) {
            this.shop_des = shop_des;
        }

        public String getShop_addr() {
            return shop_addr;
        }

        public void setShop_addr(String shop_addr) {
            this.shop_addr = shop_addr;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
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

        public String getE_time() {
            return e_time;
        }

        public void setE_time(String e_time) {
            this.e_time = e_time;
        }

        public String getYin() {
            return yin;
        }

        public void setYin(String yin) {
            this.yin = yin;
        }

        public String getJin() {
            return jin;
        }

        public void setJin(String jin) {
            this.jin = jin;
        }
    }
}
