/*
 * Parameters to change one shop property per request: type picks which property, and info holds
 * the new value.
 */
package com.obveren.muqian.domain.params;

public class UpDataShopParams {
    private String _t;//校验令牌
    private String type;//修改类型
    private String info;//修改内容

    public void set_t(String _t) {
        this._t = _t;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
