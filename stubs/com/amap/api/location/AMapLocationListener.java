/*
 * Stand-in for com.amap.api.location.AMapLocationListener (the AMap location SDK, which no package
 * registry serves): receives each fix of AMapLocationClient on the main thread.
 */
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation amapLocation);
}
