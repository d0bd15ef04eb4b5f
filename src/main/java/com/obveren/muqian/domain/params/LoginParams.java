/*
 * Login parameters: phone and password as plain strings, with no token field.
 */
package com.obveren.muqian.domain.params;

public class LoginParams {
    private String phone;//手机号
    private String password;//密码

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
