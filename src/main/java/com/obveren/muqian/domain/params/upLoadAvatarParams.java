/*
 * Holds _t and image as strings; image is kept exactly as passed, whatever its content or length.
 */
package com.obveren.muqian.domain.params;

public class upLoadAvatarParams {
    private String _t;
    private String image;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
