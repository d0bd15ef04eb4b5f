/*
 * Province-to-city data for choosing a home town: data holds provinces, and each DataBean holds a
 * province name and its cities as SubBean names. The beans are read-only, with getters but no
 * setters.
 */
package com.obveren.muqian.domain;

import java.util.List;

/**
 * 家乡选择的省市数据
 */
public class CityBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;//省名称
        private List<SubBean> sub;//市

        public String getName() {
            return name;
        }

        public List<SubBean> getSub() {
            return sub;
        }

        public static class SubBean {
            private String name;//市名称

            public String getName() {
                return name;
            }
        }
    }
}
