/*
 * Password change parameters: the old password, the new one and its repeat. They are held
 * separately, and nothing in this class compares pass with pass1.
 */
package com.obveren.muqian.domain.params;

public class UpDataPassWordParams {
    private String _t;//校验令牌
    private String old_pass;//原密码
    private String pass;//新密码
    private String pass1;//确认密码

    public void set_t(String _t) {
        this._t = _t;
    }

    public void setOld_pass(String old_pass) {
        this.old_pass = old_pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setPass1(String pass1) {
        this.pass1 = pass1;
    }
}
