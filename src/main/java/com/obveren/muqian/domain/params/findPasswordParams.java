/*
 * Request parameters for resetting a password: a verification code, a phone number and the new
 * password, all plain Strings set through setters.
 */
package com.obveren.muqian.domain.params;

public class findPasswordParams {
    private String code;//验证码
    private String phone;//手机号
    private String password;//新密码

    public void setCode(String code) {
        this.code = code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
