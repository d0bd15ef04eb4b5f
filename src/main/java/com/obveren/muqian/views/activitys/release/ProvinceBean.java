/*
 * Plain data holder pairing a province name with its CityBean list.
 */
package com.obveren.muqian.views.activitys.release;

import java.util.List;

public class ProvinceBean {
    public String provinceName;
    public List<CityBean> city;//省中的城市列表
}
