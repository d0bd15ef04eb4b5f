/*
 * Plain bean with string fields _t and qid, each set and returned unchanged by its accessor pair.
 */
package com.obveren.muqian.domain.params;

public class FabulousParams {
    private String _t;
    private String qid;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }
}
