/*
 * Same shape as RedInfoParams: _t and redid are both strings, so redid stays text and is not
 * parsed into a number here.
 */
package com.obveren.muqian.domain.params;

public class RedPacketDetailsParams {
    private String _t;//	string	123	校验令牌
     private String redid;//	int	0	红包id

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
