/*
 * Parameters for a paged list request carrying a token, a page number and coordinates, all
 * strings. Each is set independently, and unset fields stay null.
 */
package com.obveren.muqian.domain.params;

public class LookMeParams {
    private String _t;//校验令牌
    private String pn;//页码
    private String longitude;//经度
    private String latitude;//纬度

    public void set_t(String _t) {
        this._t = _t;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
