/*
 * Keeps only a message and a flag, both strings, so a reply is judged by comparing flag text and
 * an unset flag is null.
 */
package com.obveren.muqian.domain.result;

/**
 * 查询已关注达人
 */
public class FollowListPeopleResult {

    private String msg;
    private String flag;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
