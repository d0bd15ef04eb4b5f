/*
 * Parameters to follow a target: pid names the target, and type tells which kind of target it is.
 */
package com.obveren.muqian.domain.params;

public class GuanZhuParams {
    private String _t;//校验令牌
    private String type;//类型
    private String pid;//关注对象id

    public void set_t(String _t) {
        this._t = _t;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
