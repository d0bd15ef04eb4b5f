/*
 * Pairs one text value with a boolean flag that stays false until setFlag is called; with no
 * constructor declared, content starts as null.
 */
package com.obveren.muqian.domain.result;

/**
 * 关注页标签（本地）
 */
public class FollowHeadResult {

    private String content;
    private boolean flag;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
