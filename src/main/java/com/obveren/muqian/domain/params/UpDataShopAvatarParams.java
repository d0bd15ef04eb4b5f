/*
 * Holds _t and shop_img as strings; shop_img is stored as given, with no check on its format or
 * whether it is empty.
 */
package com.obveren.muqian.domain.params;

public class UpDataShopAvatarParams {
    private String _t;
    private String shop_img;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getShop_img() {
        return shop_img;
    }

    public void setShop_img(String shop_img) {
        this.shop_img = shop_img;
    }
}
