/*
 * Holds the order-payment response: a String msg and flag and data holding a pay object with an
 * alipay string and a weixin object of separate parameter strings. The caller checks flag and then
 * uses one of the two; pay, alipay and weixin are each null unless set, so the chosen branch needs
 * its own null check. Values are held exactly as received and nothing here builds or checks them.
 */
package com.obveren.muqian.domain.result;

import com.google.gson.annotations.SerializedName;

/**
 * 支付下单
 */
public class PayResult {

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

        private PayBean pay;

        public PayBean getPay() {
            return pay;
        }

        public void setPay(PayBean pay) {
            this.pay = pay;
        }

        public static class PayBean {

            /**
             * alipay is one string, while weixin is split into named fields below.
             */
            private String alipay;
            private WeixinBean weixin;

            public String getAlipay() {
                return alipay;
            }

            public void setAlipay(String alipay) {
                this.alipay = alipay;
            }

            public WeixinBean getWeixin() {
                return weixin;
            }

            public void setWeixin(WeixinBean weixin) {
                this.weixin = weixin;
            }

            public static class WeixinBean {

                private String appid;
                private String partnerid;
                private String prepayid;
                private String noncestr;
                private String timestamp;
                /**
                 * package is a Java keyword and cannot name a field, so the field is packageX and
                 * this Gson annotation binds it to the JSON key "package"; without it Gson would
                 * look for a key named packageX and leave the field null.
                 */
                @SerializedName("package")
                private String packageX;
                private String sign;

                public String getAppid() {
                    return appid;
                }

                public void setAppid(String appid) {
                    this.appid = appid;
                }

                public String getPartnerid() {
                    return partnerid;
                }

                public void setPartnerid(String partnerid) {
                    this.partnerid = partnerid;
                }

                public String getPrepayid() {
                    return prepayid;
                }

                public void setPrepayid(String prepayid) {
                    this.prepayid = prepayid;
                }

                public String getNoncestr() {
                    return noncestr;
                }

                public void setNoncestr(String noncestr) {
                    this.noncestr = noncestr;
                }

                public String getTimestamp() {
                    return timestamp;
                }

                public void setTimestamp(String timestamp) {
                    this.timestamp = timestamp;
                }

                /**
                 * The accessors keep the packageX name; only Gson's JSON mapping uses the key
                 * "package".
                 */
                public String getPackageX() {
                    return packageX;
                }

                public void setPackageX(String packageX) {
                    this.packageX = packageX;
                }

                public String getSign() {
                    return sign;
                }

                public void setSign(String sign) {
                    this.sign = sign;
                }
            }
        }
    }
}
