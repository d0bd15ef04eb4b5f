/*
 * Parameters for a paged list filtered by first- and second-level channel, area code and sort
 * order, measured from the given coordinates. Every field is a string, including the page number
 * pn, and a field left unset stays null.
 */
package com.obveren.muqian.domain.params;

public class ExpandListParams {
    private String _t;//校验令牌
    private String chanelcate;//一级频道id
    private String chanel;//二级频道id
    private String lat;//纬度
    private String lng;//经度
    private String addr;//区域编码
    private String order;//排序
    private String pn;//页码

    public void set_t(String _t) {
        this._t = _t;
    }

    public void setChanelcate(String chanelcate) {
        this.chanelcate = chanelcate;
    }

    public void setChanel(String chanel) {
        this.chanel = chanel;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }
}
