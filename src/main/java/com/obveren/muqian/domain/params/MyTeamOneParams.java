/*
 * Holds _t and id as strings, each passed through its getter and setter unchanged.
 */
package com.obveren.muqian.domain.params;

public class MyTeamOneParams {
    private String _t;
    private String id;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
