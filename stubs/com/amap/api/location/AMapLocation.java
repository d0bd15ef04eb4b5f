/*
 * Stand-in for com.amap.api.location.AMapLocation (the AMap location SDK, which no package registry
 * serves): one location fix as AMapLocationClient delivers it. The stand-in's device position comes
 * from these system properties, read at each fix (defaults: a point in 雁塔区, 西安市):
 *
 *   amap.location.latitude   34.206131      amap.location.longitude  108.912226
 *   amap.location.accuracy   30 (metres)    amap.location.city       西安市
 *   amap.location.district   雁塔区          amap.location.street     科技路
 *   amap.location.aoiname    知新广场        amap.location.adcode     610113
 *   amap.location.errorcode  0 (any other number gives a failed fix: no position, that code)
 *   amap.location.errorinfo  text of a failed fix
 *
 * Only the members the app calls.
 */
package com.amap.api.location;

public class AMapLocation {

    /** Source of a fix; this stand-in reports every fix as a satellite (GPS) fix. */
    private static final int LOCATION_TYPE_GPS = 1;

    private int errorCode;
    private String errorInfo = "success";
    private int locationType;
    private double latitude;
    private double longitude;
    private float accuracy;
    private long time;
    private String city = "";
    private String district = "";
    private String street = "";
    private String aoiName = "";
    private String adCode = "";

    static AMapLocation fromSettings() {
        AMapLocation location = new AMapLocation();
        location.time = System.currentTimeMillis();
        location.errorCode = Integer.parseInt(System.getProperty("amap.location.errorcode", "0").trim());
        if (location.errorCode != 0) {
            location.errorInfo = System.getProperty("amap.location.errorinfo",
                    "location failed (amap.location.errorcode=" + location.errorCode + ")");
            return location;
        }
        location.locationType = LOCATION_TYPE_GPS;
        location.latitude = Double.parseDouble(System.getProperty("amap.location.latitude", "34.206131").trim());
        location.longitude = Double.parseDouble(System.getProperty("amap.location.longitude", "108.912226").trim());
        location.accuracy = Float.parseFloat(System.getProperty("amap.location.accuracy", "30").trim());
        location.city = System.getProperty("amap.location.city", "西安市");
        location.district = System.getProperty("amap.location.district", "雁塔区");
        location.street = System.getProperty("amap.location.street", "科技路");
        location.aoiName = System.getProperty("amap.location.aoiname", "知新广场");
        location.adCode = System.getProperty("amap.location.adcode", "610113");
        return location;
    }

    /** 0 for a fix, another number for a failure. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    /** Milliseconds since the epoch when the fix was made. */
    public long getTime() {
        return time;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAoiName() {
        return aoiName;
    }

    /** Area code of the district, e.g. 610113. */
    public String getAdCode() {
        return adCode;
    }
}
