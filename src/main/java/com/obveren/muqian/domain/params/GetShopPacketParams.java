/*
 * Parameters for a shop red packet. One request shape serves both looking the packet up and
 * claiming it, chosen by right, and the coordinates go along as strings.
 */
package com.obveren.muqian.domain.params;

public class GetShopPacketParams {
    private String _t;//校验令牌
    private String red_id;//红包id
    private String right;//0-查询 1-领取
    private String lat;//纬度
    private String lng;//经度

    public void set_t(String _t) {
        this._t = _t;
    }

    public void setRed_id(String red_id) {
        this.red_id = red_id;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
