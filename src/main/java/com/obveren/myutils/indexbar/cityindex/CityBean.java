/*
 * Plain holder for one city row; pinyin and tag stay null until IndexBar.setmSourceDatas fills
 * them, and SuspensionDecoration groups rows by the tag.
 */
package com.obveren.myutils.indexbar.cityindex;

/**
 * 城市索引列表的一项：城市名、城市id（adcode），以及 IndexBar 计算出的拼音和索引字母
 */
public class CityBean {

    private String city;
    private String cityId;
    /**
     * 城市名的拼音（大写，无空格），用于排序
     */
    private String baseIndexPinyin;
    /**
     * 索引字母 A~Z，非字母开头为 "#"
     */
    private String baseIndexTag;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * Set by IndexBar.setmSourceDatas before sorting, possibly to an empty string, and compared
     * there with compareTo.
     */
    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }

    /**
     * IndexBar and SuspensionDecoration compare tags with equals, so one group needs equal tags.
     */
    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }
}
