/*
 * Parameters for posting a comment on a post, set one by one through setters; the class has no
 * getters.
 */
package com.obveren.muqian.domain.params;

public class AddPinglunParams {
    private String _t;//校验令牌
    private String qid;//动态id
    private String content;//评论内容

    public void set_t(String _t) {
        this._t = _t;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
