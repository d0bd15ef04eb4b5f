/*
 * Wraps one string _t; if it is never set, the getter returns null.
 */
package com.obveren.muqian.domain.params;

public class MyMsgParams {
    private String _t;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }
}
