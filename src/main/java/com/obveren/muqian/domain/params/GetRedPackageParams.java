/*
 * Three strings, _t, red_id and right, each stored and returned unchanged by its accessors.
 */
package com.obveren.muqian.domain.params;

public class GetRedPackageParams {
    private String _t;//	string	123	校验令牌
     private String red_id;//	string	1	红包id
     /**
      * Held as a String, so nothing here limits it to 0 or 1; any other text is stored as given.
      */
     private String right;//	int	0/1	0-小程序调用抓取id，1-支付完成后返回抓取id

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getRed_id() {
        return red_id;
    }

    public void setRed_id(String red_id) {
        this.red_id = red_id;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }
}
