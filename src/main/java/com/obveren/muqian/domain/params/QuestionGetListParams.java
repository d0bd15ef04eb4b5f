/*
 * Parameters for a paged list of a given type. Here the page number pn is an int, so it defaults
 * to 0 when never set, unlike the string page fields elsewhere.
 */
package com.obveren.muqian.domain.params;

public class QuestionGetListParams {
    private String _t;//校验令牌
    private String type;//类型
    private int pn;//页码
    private String lat;//纬度
    private String lng;//经度

    public void set_t(String _t) {
        this._t = _t;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPn(int pn) {
        this.pn = pn;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
