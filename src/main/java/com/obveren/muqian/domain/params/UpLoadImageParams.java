/*
 * Request parameters for an image upload: a check token and the raw image bytes, set through
 * setters only.
 */
package com.obveren.muqian.domain.params;

public class UpLoadImageParams {
    private String _t;//校验令牌
    private byte[] image;//图片数据

    public void set_t(String _t) {
        this._t = _t;
    }

    public void setImage(byte[] image) {
        // The array reference is stored as given, so later writes to the caller's array show up
        // here.
        this.image = image;
    }
}
