/*
 * Parameters for buying top placement at both channel levels. Each level has its own channel id
 * and its own day count, all as strings, so the two levels can differ in length.
 */
package com.obveren.muqian.domain.params;

public class TopCreateParams {
    private String _t;//校验令牌
    private String second;//二级频道id
    private String first;//一级频道id
    private String s_time;//二级置顶天数
    private String f_time;//一级置顶天数

    public void set_t(String _t) {
        this._t = _t;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setS_time(String s_time) {
        this.s_time = s_time;
    }

    public void setF_time(String f_time) {
        this.f_time = f_time;
    }
}
