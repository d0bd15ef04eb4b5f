/*
 * Stand-in for com.amap.api.services.core.PoiItem (the AMap search SDK, which no package registry
 * serves): one place found by the stand-in PoiSearch, read from its data file pois.csv. Only the
 * getters the app calls.
 */
package com.amap.api.services.core;

public class PoiItem {

    private String title;
    /** The street address. */
    private String snippet;
    private LatLonPoint latLonPoint;
    private String provinceName;
    private String cityName;
    /** The district name. */
    private String adName;
    /** The district's area code. */
    private String adCode;

    public PoiItem(String title, String snippet, LatLonPoint latLonPoint, String provinceName,
                   String cityName, String adName, String adCode) {
        this.title = title;
        this.snippet = snippet;
        this.latLonPoint = latLonPoint;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.adName = adName;
        this.adCode = adCode;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return adName;
    }

    public String getAdCode() {
        return adCode;
    }

    @Override
    public String toString() {
        return title;
    }
}
