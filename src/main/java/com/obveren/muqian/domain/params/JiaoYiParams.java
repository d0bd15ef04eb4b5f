/*
 * Holds _t and type as strings; type is kept as text, so its 1 and 0 values are neither checked
 * nor parsed here.
 */
package com.obveren.muqian.domain.params;

public class JiaoYiParams {
    private String _t;
    private String type;
    //type	int	0/1	1-收入 0-支出

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
