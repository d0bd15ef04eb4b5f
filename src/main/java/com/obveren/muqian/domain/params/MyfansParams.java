/*
 * Holds _t and sid as strings, so sid is not parsed into a number here and may be any text.
 */
package com.obveren.muqian.domain.params;

public class MyfansParams {
//    _t	string	123	校验令牌
//    sid	int	0	关注人id

    private String _t;
    private String sid;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
