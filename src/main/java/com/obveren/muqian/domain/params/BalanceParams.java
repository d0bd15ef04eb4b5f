/*
 * Mutable holder for two strings, _t and money, set and read through plain getters and setters
 * with no validation.
 */
package com.obveren.muqian.domain.params;

public class BalanceParams {
   private String _t;
    private String money;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
