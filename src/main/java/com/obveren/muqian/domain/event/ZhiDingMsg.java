/*
 * Event carrying the chosen top placement's id and price. price is 0.0 and id is null until their
 * setters run.
 */
package com.obveren.muqian.domain.event;

public class ZhiDingMsg {
    private double price;//置顶价格
    private String id;//置顶id

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
