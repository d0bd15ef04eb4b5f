/*
 * Holds _t and brief as strings, passed through the accessor pair unchanged with no length limit.
 */
package com.obveren.muqian.domain.params;

public class upLoadJianjieParams {
    private String _t;
    private String brief;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }
}
