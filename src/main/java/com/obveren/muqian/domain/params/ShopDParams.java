/*
 * Parameters for a paged request about one shop, named by sid, with coordinates as strings. All
 * fields are set through setters, and unset ones stay null.
 */
package com.obveren.muqian.domain.params;

public class ShopDParams {
    private String _t;//校验令牌
    private String sid;//店铺id
    private String pn;//页码
    private String lat;//纬度
    private String lng;//经度

    public void set_t(String _t) {
        this._t = _t;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
