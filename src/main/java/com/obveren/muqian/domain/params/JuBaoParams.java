/*
 * Parameters for reporting a post. Unlike the string fields, cate takes several category ids as
 * integers, and the list is kept by reference.
 */
package com.obveren.muqian.domain.params;

import java.util.List;

public class JuBaoParams {
    private String _t;//校验令牌
    private String qid;//动态id
    private List<Integer> cate;//举报类别id
    private String type;//类型

    public void set_t(String _t) {
        this._t = _t;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public void setCate(List<Integer> cate) {
        this.cate = cate;
    }

    public void setType(String type) {
        this.type = type;
    }
}
