/*
 * Parameters naming one post by qid, with no token field.
 */
package com.obveren.muqian.domain.params;

public class PlayParams {
    private String qid;//动态id

    public void setQid(String qid) {
        this.qid = qid;
    }
}
