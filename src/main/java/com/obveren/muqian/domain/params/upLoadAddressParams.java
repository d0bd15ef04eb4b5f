/*
 * Holds _t and address as plain strings, set and read with no validation, so unset values read
 * back as null.
 */
package com.obveren.muqian.domain.params;

public class upLoadAddressParams {
    private String _t;
    private String address;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
