/*
 * Parameters for sending a red packet with amount, count, deadline in seconds, reach distance and
 * type, plus question and answer lists. Every scalar is a string, so numbers go out in whatever
 * format the caller gives.
 */
package com.obveren.muqian.domain.params;

import java.util.List;

public class SendRedPacketParams {
    private String _t;//校验令牌
    private String deadline;//截止时间(秒)
    private String money;//金额
    private String counts;//个数
    private String distance;//可领取距离
    private String type;//红包类型
    private List<String> ques;//问题
    /**
     * ans and real nest one list inside another, so each outer entry holds a group of strings.
     * Nothing in this class checks their sizes against ques or against each other.
     */
    private List<List<String>> ans;//答案
    private List<List<String>> real;//正确答案标记

    public void set_t(String _t) {
        this._t = _t;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setQues(List<String> ques) {
        this.ques = ques;
    }

    public void setAns(List<List<String>> ans) {
        this.ans = ans;
    }

    public void setReal(List<List<String>> real) {
        this.real = real;
    }
}
