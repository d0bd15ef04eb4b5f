/*
 * Stand-in for com.amap.api.location.AMapLocationClientOption (the AMap location SDK, which no
 * package registry serves): the options the app sets on AMapLocationClient, a location mode and
 * the time between fixes. The stand-in client has one source, the settings read by AMapLocation, so
 * the mode is kept but changes nothing.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    /** Milliseconds between fixes until stopLocation. */
    private long interval = 2000;

    public void setLocationMode(AMapLocationMode mode) {
        this.locationMode = mode;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    long interval() {
        return interval;
    }
}
