/*
 * Parameters for changing the bound phone number: token, the new phone and its verification code.
 */
package com.obveren.muqian.domain.params;

public class EdBindPhoneParams {
    private String _t;//校验令牌
    private String code;//验证码
    private String phone;//手机号

    public void set_t(String _t) {
        this._t = _t;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
