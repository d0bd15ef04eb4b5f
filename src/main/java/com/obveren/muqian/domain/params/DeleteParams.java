/*
 * Plain bean holding _t and an id, both strings, so the id arrives unparsed and may be
 * non-numeric.
 */
package com.obveren.muqian.domain.params;

public class DeleteParams {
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
