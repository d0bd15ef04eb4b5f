/*
 * Three-level region tree: data is a List of DataBean, each holding a List of CityBean, each
 * holding a List of AreaBean with a name and an adcode. Unlike the server responses beside it, it
 * has no msg or flag, only data. DataBean and CityBean carry two client-side booleans each,
 * selected and isquanxuan, and AreaBean carries selected only. All of them start as false, and no
 * setter here touches a parent or child, so any cascade of selection through the tree is up to the
 * caller.
 */
package com.obveren.muqian.domain.result;

import java.util.List;

/**
 * 三级城市列表（读自本地字符串资源）
 */
public class CityListResult {

    /**
     * Null until setData runs; getData returns the stored list itself, so edits through it change
     * this object.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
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
         * Read through isquanxuan() and written through setIsquanxuan(); the two names differ in
         * prefix, so look up both when renaming.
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
             * Same naming pair as in DataBean: isquanxuan() to read, setIsquanxuan() to write.
             */
            public boolean isquanxuan() {
                return isquanxuan;
            }

            public void setIsquanxuan(boolean isquanxuan) {
                this.isquanxuan = isquanxuan;
            }

            public static class AreaBean {

                private String name;
                /**
                 * Only this innermost level has an adcode; the two outer levels carry a name
                 * alone.
                 */
                private String adcode;
                /**
                 * 本地选中状态
                 */
                private boolean selected;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getAdcode() {
                    return adcode;
                }

                public void setAdcode(String adcode) {
                    this.adcode = adcode;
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
