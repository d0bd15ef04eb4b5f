/*
 * Event carrying the chosen district codes. The list is stored as passed, with no copy.
 */
package com.obveren.muqian.domain.event;

import java.util.List;

/**
 * 选中的区县编码
 */
public class OnThreeCityMsg {
    private List<String> list;

    public OnThreeCityMsg(List<String> list) {
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }
}
