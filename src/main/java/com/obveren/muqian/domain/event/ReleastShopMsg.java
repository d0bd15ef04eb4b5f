/*
 * Immutable event carrying the place picked while publishing a promotion. The coordinates stay
 * strings, exactly as given to the constructor, so callers convert them before any numeric use.
 */
package com.obveren.muqian.domain.event;

/**
 * 发布推广时选择的地址
 */
public class ReleastShopMsg {
    private String title;//地点名称
    private String longitude;//经度
    private String latitude;//纬度

    public ReleastShopMsg(String title, String longitude, String latitude) {
        this.title = title;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getTitle() {
        return title;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }
}
