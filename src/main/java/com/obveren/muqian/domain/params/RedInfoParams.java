/*
 * Holds _t and redid as strings, each stored and returned unchanged, with no check for null or
 * empty input.
 */
package com.obveren.muqian.domain.params;

public class RedInfoParams {
    private String _t;//	string	token	校验令牌
     private String redid;//	红包id

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getRedid() {
        return redid;
    }

    public void setRedid(String redid) {
        this.redid = redid;
    }
}
