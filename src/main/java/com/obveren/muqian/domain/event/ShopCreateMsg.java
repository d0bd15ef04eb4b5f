/*
 * Event returned after an area is picked. result carries the requester's type, so each listener
 * can check that it is the one that asked.
 */
package com.obveren.muqian.domain.event;

/**
 * 选择地址后返回 result为请求方的type
 */
public class ShopCreateMsg {
    private String result;
    /**
     * The constructor does not set adNmae or cityid, so they are null unless the sender calls
     * their setters.
     */
    private String adNmae;//区域名称
    private String cityid;//区域编码

    public ShopCreateMsg(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getAdNmae() {
        return adNmae;
    }

    public void setAdNmae(String adNmae) {
        this.adNmae = adNmae;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }
}
