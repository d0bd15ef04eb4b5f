/*
 * Holds two strings, _t and _v, each stored and returned unchanged; nothing here splits or checks
 * _v.
 */
package com.obveren.muqian.domain.params;

public class WelcomeParams {
    private String _t;
    private String _v;
    //_t	string		校验令牌
   // _v	string		版本号_手机信息
    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String get_v() {
        return _v;
    }

    public void set_v(String _v) {
        this._v = _v;
    }
}
