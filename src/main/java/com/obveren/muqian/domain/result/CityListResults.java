/*
 * Response for a district list: data.list is a List of ListBean, each holding a List of CityBean
 * with a name and an adcode. Its flag is an int, unlike the String flag in the sibling result
 * types, so callers compare it numerically.
 */
package com.obveren.muqian.domain.result;

import java.util.List;

/**
 * 区县城市列表
 */
public class CityListResults {

    private String msg;
    private DataBean data;
    /**
     * 0 为成功，调用方按 int 比较
     */
    private int flag;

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

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * ListBean wraps only a city list, adding one level between data.list and each name and
         * adcode pair, as in data.getList().get(0).getCity().get(0).getAdcode().
         */
        public static class ListBean {

            private List<CityBean> city;

            public List<CityBean> getCity() {
                return city;
            }

            public void setCity(List<CityBean> city) {
                this.city = city;
            }

            /**
             * Same name and adcode shape as CityListResult's AreaBean but without a selected flag.
             */
            public static class CityBean {

                private String name;
                private String adcode;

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
            }
        }
    }
}
