/*
 * Write-only holder for the fields of a card-signing request. It has no getters, so only
 * reflection can read it, such as the Gson serialization in BaseHelper.toJSONString. A default
 * Gson leaves out any field that was never set, because its value is still null.
 */
package com.obveren.muqian.pay.llpay;

/**
 * 连连签约（绑卡）订单，字段名即提交的 JSON 键
 */
public class PayOrder {
    private String sign_type;
    private String user_id;
    private String id_no;
    private String acct_name;
    private String card_no;
    private String oid_partner;
    private String sign;

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setId_no(String id_no) {
        this.id_no = id_no;
    }

    public void setAcct_name(String acct_name) {
        this.acct_name = acct_name;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public void setOid_partner(String oid_partner) {
        this.oid_partner = oid_partner;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
