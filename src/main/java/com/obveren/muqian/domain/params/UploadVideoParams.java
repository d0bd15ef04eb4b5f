/*
 * Request parameters for a video upload: a check token and the raw video bytes, set through
 * setters only.
 */
package com.obveren.muqian.domain.params;

public class UploadVideoParams {
    private String _t;//校验令牌
    private byte[] video;//视频数据

    public void set_t(String _t) {
        this._t = _t;
    }

    public void setVideo(byte[] video) {
        // The array reference is stored as given, not copied.
        this.video = video;
    }
}
