/*
 * Request parameters for a UserInfoXq call: a check token, a user id, a pn value and a latitude
 * and longitude pair, all kept as Strings and set through setters only.
 */
package com.obveren.muqian.domain.params;

public class UserInfoXqParams {
    private String _t;//校验令牌
    private String id;//用户id
    private String pn;//页码
    private String latitude;//纬度
    private String longitude;//经度

    public void set_t(String _t) {
        this._t = _t;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    /**
     * Coordinates stay text, and nothing here parses or range-checks them.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
