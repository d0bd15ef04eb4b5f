/*
 * Parameters holding only coordinates, as strings with no token, for fetching an invite code.
 */
package com.obveren.muqian.domain.params;

public class GetIcodParams {
    private String latitude;//纬度
    private String longitude;//经度

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
