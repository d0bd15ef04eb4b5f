/*
 * Top-placement settings that pair the chosen first-level channels and their second-level entries
 * from the shop channel result with a day count for each level. The days are strings, so callers
 * parse them before pricing.
 */
package com.obveren.muqian.domain;

import com.obveren.muqian.domain.result.ShopPinDaoResult;

import java.util.List;

/**
 * 置顶设置
 */
public class TopServiceBean {
    private List<ShopPinDaoResult.DataBean.ListBean> list1;//一级频道
    /**
     * list2 holds AllBean entries, the type nested inside ListBean, as a separate flat list rather
     * than under each list1 item.
     */
    private List<ShopPinDaoResult.DataBean.ListBean.AllBean> list2;//二级频道
    private String oneday;//一级置顶天数
    private String twoday;//二级置顶天数

    public List<ShopPinDaoResult.DataBean.ListBean> getList1() {
        return list1;
    }

    public void setList1(List<ShopPinDaoResult.DataBean.ListBean> list1) {
        this.list1 = list1;
    }

    public List<ShopPinDaoResult.DataBean.ListBean.AllBean> getList2() {
        return list2;
    }

    public void setList2(List<ShopPinDaoResult.DataBean.ListBean.AllBean> list2) {
        this.list2 = list2;
    }

    public String getOneday() {
        return oneday;
    }

    public void setOneday(String oneday) {
        this.oneday = oneday;
    }

    public String getTwoday() {
        return twoday;
    }

    public void setTwoday(String twoday) {
        this.twoday = twoday;
    }
}
