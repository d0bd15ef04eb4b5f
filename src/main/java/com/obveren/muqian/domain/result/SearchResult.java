/*
 * Models a search response: a message, a string flag and a data object holding one ListBean, which
 * carries three lists named shen, atten and tui. The three entry classes share most text fields
 * (id, type, content, create_time, juli) but differ in what they nest. ShenBean holds only a user,
 * AttenBean holds a user and a shop, and TuiBean holds a user and a shop but no userid. Every
 * nested UserBean and ShopBean is its own class even where the fields match, so an object from one
 * list cannot be assigned to another list's type. All members are plain accessors with no checks
 * or conversion.
 */
package com.obveren.muqian.domain.result;

import java.util.List;

/**
 * 搜索
 */
public class SearchResult {

    private String msg;
    private DataBean data;
    /**
     * The status flag is kept as text, so compare it as a string.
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
         * Despite its name, this field is a single ListBean object, not a collection; the
         * collections sit one level lower.
         */
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        /**
         * Groups the three result lists. Each list has its own element type and there is no common
         * base type, so entries from different lists cannot share one typed collection.
         */
        public static class ListBean {

            /**
             * Each of the three lists can be null if it was never set, and the setters are
             * independent. One list may be present while another is missing, so check each before
             * iterating.
             */
            private List<ShenBean> shen;
            private List<AttenBean> atten;
            private List<TuiBean> tui;

            public List<ShenBean> getShen() {
                return shen;
            }

            public void setShen(List<ShenBean> shen) {
                this.shen = shen;
            }

            public List<AttenBean> getAtten() {
                return atten;
            }

            public void setAtten(List<AttenBean> atten) {
                this.atten = atten;
            }

            public List<TuiBean> getTui() {
                return tui;
            }

            public void setTui(List<TuiBean> tui) {
                this.tui = tui;
            }

            /**
             * This entry type has a user but no shop. Its userid and its nested user's id are two
             * separate fields, and nothing here keeps them equal.
             */
            public static class ShenBean {

                private String id;
                private String userid;
                private String type;
                /**
                 * content and type are free strings; no method here checks which values type may
                 * take.
                 */
                private String content;
                /**
                 * create_time is stored as received and unparsed, so sorting by time needs a
                 * conversion first.
                 */
                private String create_time;
                /**
                 * juli is kept as a String, so any numeric sort or comparison has to parse it and
                 * handle null.
                 */
                private String juli;
                /**
                 * This is the nested user object. It may be null, so check it before reading name
                 * or avatar.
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

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public String getJuli() {
                    return juli;
                }

                public void setJuli(String juli) {
                    this.juli = juli;
                }

                public UserBean getUser() {
                    return user;
                }

                public void setUser(UserBean user) {
                    this.user = user;
                }

                /**
                 * Holds id, name and avatar. This is ShenBean.UserBean, a different type from the
                 * UserBean classes inside AttenBean and TuiBean.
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

            /**
             * Has the same text fields as ShenBean plus a shop. Because there is no common base
             * class, code that handles both must read each type on its own.
             */
            public static class AttenBean {

                private String id;
                private String userid;
                private String type;
                private String content;
                private String create_time;
                private String juli;
                private UserBean user;
                /**
                 * The shop attached to this entry is null when not set, so callers must check it
                 * before reading shop_name or shop_img.
                 */
                private ShopBean shop;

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

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public String getJuli() {
                    return juli;
                }

                public void setJuli(String juli) {
                    this.juli = juli;
                }

                public UserBean getUser() {
                    return user;
                }

                public void setUser(UserBean user) {
                    this.user = user;
                }

                public ShopBean getShop() {
                    return shop;
                }

                public void setShop(ShopBean shop) {
                    this.shop = shop;
                }

                /**
                 * Has the same three fields as ShenBean.UserBean but is a distinct class. Values
                 * cannot be passed between the two without copying field by field.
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

                /**
                 * Holds id, shop_name and shop_img, all strings. TuiBean.ShopBean matches it field
                 * for field but is again a separate type.
                 */
                public static class ShopBean {

                    private String id;
                    private String shop_name;
                    private String shop_img;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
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
                }
            }

            /**
             * Unlike the other two entry types, this one has no userid field, so the only owner id
             * comes through user.getId().
             */
            public static class TuiBean {

                private String id;
                private String type;
                private String content;
                private String create_time;
                private String juli;
                private UserBean user;
                private ShopBean shop;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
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

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public String getJuli() {
                    return juli;
                }

                public void setJuli(String juli) {
                    this.juli = juli;
                }

                public UserBean getUser() {
                    return user;
                }

                public void setUser(UserBean user) {
                    this.user = user;
                }

                public ShopBean getShop() {
                    return shop;
                }

                public void setShop(ShopBean shop) {
                    this.shop = shop;
                }

                /**
                 * Carries only an id. Entries in the tui list expose no user name or avatar, so
                 * display code written for the other lists cannot reuse its name and avatar calls
                 * here.
                 */
                public static class UserBean {

                    private String id;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }
                }

                /**
                 * Has the same fields as AttenBean.ShopBean but is a separate class.
                 */
                public static class ShopBean {

                    private String id;
                    private String shop_name;
                    private String shop_img;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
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
                }
            }
        }
    }
}
