/*
 * Parameters for one entry given by id, with a token and coordinates as strings set through
 * setters.
 */
package com.obveren.muqian.domain.params;

public class TuiGuangDParams {
    private String _t;//校验令牌
    private String id;
    private String lat;//纬度
    private String lng;//经度

    public void set_t(String _t) {
        this._t = _t;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
