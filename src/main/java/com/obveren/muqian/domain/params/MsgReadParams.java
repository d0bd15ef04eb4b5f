/*
 * Holds one string _t with a plain getter and setter.
 */
package com.obveren.muqian.domain.params;

public class MsgReadParams {
    private String _t;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }
}
