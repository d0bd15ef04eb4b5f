/*
 * Event for a channel choice, tagged with the requesting side in type so listeners can tell whose
 * request it answers. It carries first-level ids and names and second-level ids as three separate
 * lists, each null until set.
 */
package com.obveren.muqian.domain.event;

import java.util.List;

public class PinDai1MSG {
    private String type;//请求方
    private List<String> idlist1;//一级频道id
    private List<String> idlist2;//二级频道id
    private List<String> namelist1;//一级频道名称

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getIdlist1() {
        return idlist1;
    }

    public void setIdlist1(List<String> idlist1) {
        this.idlist1 = idlist1;
    }

    public List<String> getIdlist2() {
        return idlist2;
    }

    public void setIdlist2(List<String> idlist2) {
        this.idlist2 = idlist2;
    }

    public List<String> getNamelist1() {
        return namelist1;
    }

    public void setNamelist1(List<String> namelist1) {
        this.namelist1 = namelist1;
    }
}
