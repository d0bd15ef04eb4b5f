/*
 * Plain data holder pairing a city name with its area names.
 */
package com.obveren.muqian.views.activitys.release;

import java.util.List;

public class CityBean {
    public String cityName;//城市名称
    public List<String> area;//城市对应的区域
}
