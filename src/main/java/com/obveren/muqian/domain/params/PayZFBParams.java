/*
 * Same fields as PayWXParams: token, payment method, price, money and type. price and money are
 * separate strings with no link kept between them.
 */
package com.obveren.muqian.domain.params;

public class PayZFBParams {
    private String _t;//校验令牌
    private String pay;//支付方式
    private String price;
    private String money;//金额
    private String type;//类型

    public void set_t(String _t) {
        this._t = _t;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setType(String type) {
        this.type = type;
    }
}
