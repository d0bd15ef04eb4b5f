/*
 * Event that hands a channel list of PinDaoListResult entries from one screen to another. The list
 * is set by reference and may be null.
 */
package com.obveren.muqian.domain.event;

import com.obveren.muqian.domain.result.PinDaoListResult;

import java.util.List;

/**
 * 频道列表
 */
public class PinDaoListMsg {
    private List<PinDaoListResult.DataBean.ListBean> list;

    public List<PinDaoListResult.DataBean.ListBean> getList() {
        return list;
    }

    public void setList(List<PinDaoListResult.DataBean.ListBean> list) {
        this.list = list;
    }
}
