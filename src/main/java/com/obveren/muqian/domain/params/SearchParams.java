/*
 * Parameters for a keyword search around a point: token, coordinates and word, all strings. The
 * word is stored exactly as given, with no trimming.
 */
package com.obveren.muqian.domain.params;

public class SearchParams {
    private String _t;//校验令牌
    private String latitude;//纬度
    private String longitude;//经度
    private String word;//关键词

    public void set_t(String _t) {
        this._t = _t;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
