/*
 * Parameters for a channel's list near a point: token, coordinates and channel id, all strings set
 * through setters, with no getters.
 */
package com.obveren.muqian.domain.params;

public class BestListParams {
    private String _t;//校验令牌
    private String lat;//纬度
    private String lng;//经度
    private String pid;//频道id

    public void set_t(String _t) {
        this._t = _t;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
