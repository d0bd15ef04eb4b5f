/*
 * Holds _t and username as strings; the setters overwrite without checks, so null or empty names
 * pass through.
 */
package com.obveren.muqian.domain.params;

public class UpLoadNameParams {
    private String _t;
    private String username;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
