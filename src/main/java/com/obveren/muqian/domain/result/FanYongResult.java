/*
 * Holds a reply made of a message, a text flag and one data object whose only child is a nested
 * object carrying two strings, qrcode and url. Callers reach those strings through
 * getData().getSucai(). Each level returns null when it was never set, so every link needs a check
 * before the next call.
 */
package com.obveren.muqian.domain.result;

/**
 * 返佣、推广素材
 */
public class FanYongResult {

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

        private SucaiBean sucai;

        public SucaiBean getSucai() {
            return sucai;
        }

        public void setSucai(SucaiBean sucai) {
            this.sucai = sucai;
        }

        public static class SucaiBean {

            /**
             * Both values are plain strings with no format check. The setters store whatever they
             * are given, null included.
             */
            private String qrcode;
            private String url;

            public String getQrcode() {
                return qrcode;
            }

            public void setQrcode(String qrcode) {
                this.qrcode = qrcode;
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
