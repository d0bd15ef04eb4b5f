/*
 * Parameters for binding an account by openid and nickname, stored as set; the field keeps its
 * spelling opneid.
 */
package com.obveren.muqian.domain.params;

public class BindWXParams {
    private String _t;//校验令牌
    private String opneid;//微信openid
    private String wname;//微信昵称

    public void set_t(String _t) {
        this._t = _t;
    }

    public void setOpneid(String opneid) {
        this.opneid = opneid;
    }

    public void setWname(String wname) {
        this.wname = wname;
    }
}
