/*
 * Event returning the channels chosen for placement, together with their total price.
 */
package com.obveren.muqian.domain.event;

import com.obveren.muqian.domain.result.ShopPinDaoResult;

import java.util.List;

/**
 * 投放频道选择结果
 */
public class TouFangMsg {
    private List<ShopPinDaoResult.DataBean.ListBean.AllBean> list;
    /**
     * The constructor does not set price. It stays 0.0 until setPrice is called, so a sender must
     * set it for the total to reach listeners.
     */
    private double price;//选中频道的价格合计

    public TouFangMsg(List<ShopPinDaoResult.DataBean.ListBean.AllBean> list) {
        this.list = list;
    }

    public List<ShopPinDaoResult.DataBean.ListBean.AllBean> getList() {
        return list;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
