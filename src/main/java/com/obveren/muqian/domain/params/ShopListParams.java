/*
 * Parameters for a paged shop list with coordinates, type and two further ids, id and pid. Every
 * field is a string, and any field left unset stays null.
 */
package com.obveren.muqian.domain.params;

public class ShopListParams {
    private String _t;//校验令牌
    private String longitude;//经度
    private String latitude;//纬度
    private String type;//类型
    private String id;
    private String pid;
    private String pn;//页码

    public void set_t(String _t) {
        this._t = _t;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }
}
