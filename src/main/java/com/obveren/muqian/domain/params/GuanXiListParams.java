/*
 * Bean holding _t and type as strings; type is not restricted here, so values other than 3 and 4
 * pass through unchanged.
 */
package com.obveren.muqian.domain.params;

public class GuanXiListParams {
    //_t	 0	校验令牌
    //type3-关注 4-粉丝
    private String _t;
    private String type;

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
