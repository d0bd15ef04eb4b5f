/*
 * Holds a reply with an int flag and a data object carrying an img String and a nested v bean with
 * code and url. It has no msg field, and its flag is an int, not a String.
 */
package com.obveren.muqian.domain.result;

/**
 * 启动页广告与版本
 */
public class WelcomeResult {

    private DataBean data;
    /**
     * 0 为成功，调用方按 int 比较
     */
    private int flag;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * An instance whose flag was never set also returns 0, since an int field starts at 0.
     */
    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public static class DataBean {

        private String img;
        private VBean v;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public VBean getV() {
            return v;
        }

        public void setV(VBean v) {
            this.v = v;
        }

        public static class VBean {

            /**
             * code and url are both Strings, so compare code numerically only after parsing it.
             */
            private String code;
            private String url;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
