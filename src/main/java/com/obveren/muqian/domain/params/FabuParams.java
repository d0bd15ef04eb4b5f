/*
 * Parameters for publishing a post together with its paid options: placement channel, top
 * placement id, districts, red packet id and payment method. Content, location and coordinates
 * describe the post itself, while images holds image entries and cover holds a video cover.
 */
package com.obveren.muqian.domain.params;

import java.util.List;

public class FabuParams {
    private String _t;//校验令牌
    private String type;//类型
    private String location;//位置
    private String content;//内容
    private String latitude;//纬度
    private String longitude;//经度
    /**
     * images is stored by reference, so later changes to the caller's list show up in this object.
     */
    private List<String> images;//图片
    private String cover;//视频封面
    private String chanel;//投放频道
    private String top;//置顶id
    private String squal;//投放区县
    private String is_red;//红包id
    /**
     * Every field except images is a string, and any field left unset stays null.
     */
    private String pay;//支付方式

    public void set_t(String _t) {
        this._t = _t;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setChanel(String chanel) {
        this.chanel = chanel;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public void setSqual(String squal) {
        this.squal = squal;
    }

    public void setIs_red(String is_red) {
        this.is_red = is_red;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }
}
