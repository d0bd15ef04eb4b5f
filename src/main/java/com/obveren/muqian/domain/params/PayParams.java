/*
 * Payment parameters: amount, payment method, title, category, type and user id, plus pid. money
 * is a string, so the amount goes out in whatever format the caller gives it; no rounding or
 * checking happens here.
 */
package com.obveren.muqian.domain.params;

public class PayParams {
    private String _t;//校验令牌
    private String cate;//类别
    private String pid;
    private String money;//金额
    private String pay;//支付方式
    private String title;//标题
    private String type;//类型
    private String uid;//用户id

    public void set_t(String _t) {
        this._t = _t;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
