/*
 * Holds _t and bothday as strings, so no date format is parsed or enforced; any text is stored as
 * given.
 */
package com.obveren.muqian.domain.params;

public class upLoadBoathdayParams {
    private String _t;
    private String bothday;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getBothday() {
        return bothday;
    }

    public void setBothday(String bothday) {
        this.bothday = bothday;
    }
}
