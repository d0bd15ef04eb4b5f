/*
 * Parameters for binding a bank card: card number, ID number and holder name, all plain strings
 * set through setters. No checking or formatting happens here.
 */
package com.obveren.muqian.domain.params;

public class BindCardParams {
    private String _t;//校验令牌
    private String bankno;//银行卡号
    private String idno;//身份证号
    private String username;//持卡人姓名

    public void set_t(String _t) {
        this._t = _t;
    }

    public void setBankno(String bankno) {
        this.bankno = bankno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
