/*
 * Holds a single string _t, exposed through one getter and setter.
 */
package com.obveren.muqian.domain.params;

public class FanYongParams {
    private String _t;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }
}
