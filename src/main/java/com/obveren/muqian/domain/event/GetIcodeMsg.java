/*
 * Event carrying an invite code; icod is null until setIcod is called.
 */
package com.obveren.muqian.domain.event;

public class GetIcodeMsg {
    private String icod;//邀请码

    public String getIcod() {
        return icod;
    }

    public void setIcod(String icod) {
        this.icod = icod;
    }
}
