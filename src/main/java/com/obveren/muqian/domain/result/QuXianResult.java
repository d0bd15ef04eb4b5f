/*
 * Holds a three-level area list response: each top-level entry has a name and a city list, each
 * city a name and an area list of id, a_name, price and status strings. Each top-level entry and
 * city also holds two booleans and each area one; all start false on a new object, and no setter
 * here changes any other level, so marking a city leaves its areas untouched unless the caller
 * walks the list itself.
 */
package com.obveren.muqian.domain.result;

import java.util.List;

/**
 * 区县列表
 */
public class QuXianResult {

    private String msg;
    /**
     * Unlike most sibling results, data is the list itself, so getData() is iterated directly and
     * has no getList().
     */
    private List<DataBean> data;
    private String flag;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public static class DataBean {

        private String name;
        private List<CityBean> city;
        /**
         * 本地选中状态
         */
        private boolean selected;
        /**
         * 本地选中状态
         */
        private boolean isquanxuan;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CityBean> getCity() {
            return city;
        }

        public void setCity(List<CityBean> city) {
            this.city = city;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Read with isquanxuan() and written with setIsquanxuan(); the two names differ in form,
         * so search for both when changing this flag.
         */
        public boolean isquanxuan() {
            return isquanxuan;
        }

        public void setIsquanxuan(boolean isquanxuan) {
            this.isquanxuan = isquanxuan;
        }

        public static class CityBean {

            private String name;
            private List<AreaBean> area;
            /**
             * 本地选中状态
             */
            private boolean selected;
            /**
             * 本地选中状态
             */
            private boolean isquanxuan;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<AreaBean> getArea() {
                return area;
            }

            public void setArea(List<AreaBean> area) {
                this.area = area;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            /**
             * Same naming as the top-level pair: read with isquanxuan(), write with
             * setIsquanxuan().
             */
            public boolean isquanxuan() {
                return isquanxuan;
            }

            public void setIsquanxuan(boolean isquanxuan) {
                this.isquanxuan = isquanxuan;
            }

            public static class AreaBean {

                private String id;
                private String a_name;
                /**
                 * price is text; totalling chosen areas needs parsing, e.g. new
                 * BigDecimal("100.00").add(new BigDecimal("50")) gives 150.00.
                 */
                private String price;
                /**
                 * status is held as received and this class defines no values for it, so any rule
                 * about which areas may be chosen lives with the caller.
                 */
                private String status;
                /**
                 * 本地选中状态
                 */
                private boolean selected;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getA_name() {
                    return a_name;
                }

                public void setA_name(String a_name) {
                    this.a_name = a_name;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public boolean isSelected() {
                    return selected;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }
            }
        }
    }
}
