/*
 * Carries two strings, _t and data, through paired getters and setters; nothing is checked, so
 * either may be null or empty.
 */
package com.obveren.muqian.domain.params;

public class CallBackServiceParams {
    private String _t;//	string	123	校验令牌
     private String data;//	string	token	返回的错误单号

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
