/*
 * Registration parameters: phone, verification code, password and invite code, all plain strings
 * with no token. An unset invite code stays null.
 */
package com.obveren.muqian.domain.params;

public class RegistParams {
    private String phone;//手机号
    private String code;//验证码
    private String password;//密码
    private String icode;//邀请码

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setIcode(String icode) {
        this.icode = icode;
    }
}
