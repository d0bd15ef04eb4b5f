/*
 * Parameters for setting the withdrawal password, sent with the token, the phone number and that
 * phone's verification code.
 */
package com.obveren.muqian.domain.params;

public class UpDatatxMImaParams {
    private String _t;//校验令牌
    private String code;//验证码
    private String phone;//手机号
    private String pay_pwd;//提现密码

    public void set_t(String _t) {
        this._t = _t;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPay_pwd(String pay_pwd) {
        this.pay_pwd = pay_pwd;
    }
}
