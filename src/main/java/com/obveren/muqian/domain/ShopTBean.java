/*
 * One channel chip in a filter. title is fixed at construction and click starts false, so nothing
 * is selected until setClick(true) is called.
 */
package com.obveren.muqian.domain;

/**
 * 筛选频道
 */
public class ShopTBean {
    private String title;
    private boolean click;//是否选中

    public ShopTBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
