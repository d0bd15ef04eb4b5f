/*
 * Mutable bean gathering the fields needed to create a shop. Every field is a String except
 * chanel_id and chanel_pid, which are List<String>. Each setter stores the reference it is handed,
 * and each getter returns that same reference, so a caller changing a returned list changes this
 * bean's state. No field is validated or defaulted, so any value left unset reads back as null.
 */
package com.obveren.muqian.domain.params;

import java.util.List;

public class CreateShopParams {
    private String _t;//	string	123	校验令牌
     private String shop_cate;//	string		类目
     private String shop_name;//	string		业务名称
     private String shop_main;//	string		经营范围
     /**
      * chanel_id and chanel_pid are separate lists with no check tying their lengths together, so
      * either may be null or empty while the other holds entries.
      */
     private List<String> chanel_id;//	list		经营种类
     private List<String> chanel_pid;//	list		经营种类
     private String storer;//	string		法人
     private String shop_card;//	string		法人身份证号
     private String card_image;//	string		身份证图片
     private String shop_tel;//	string		客服电话
     private String addr;//	string		所在区域
     private String shop_addr;//	string		定位地址
     /**
      * Coordinates are kept as raw strings, so no numeric range or format is enforced here; an
      * empty or non-numeric value is stored as given.
      */
     private String longitude;


     private String business_img;//	img		营业执照
     private String business_number;//	string		实体店铺营业执照号码
     private String manager;//	string		实体店店长


     /**
      * latitude is declared apart from longitude but pairs with it; the two are independent, and
      * one can be set without the other.
      */
     private String latitude;
     private String full_name;//姓名

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits made through it show up in this
     * bean.
     */
    public List<String> getChanel_pid() {
        return chanel_pid;
    }

    public void setChanel_pid(List<String> chanel_pid) {
        this.chanel_pid = chanel_pid;
    }

    public String getBusiness_img() {
        return business_img;
    }

    public void setBusiness_img(String business_img) {
        this.business_img = business_img;
    }

    public String getBusiness_number() {
        return business_number;
    }

    public void setBusiness_number(String business_number) {
        this.business_number = business_number;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getShop_cate() {
        return shop_cate;
    }

    public void setShop_cate(String shop_cate) {
        this.shop_cate = shop_cate;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_main() {
        return shop_main;
    }

    public void setShop_main(String shop_main) {
        this.shop_main = shop_main;
    }

    public List<String> getChanel_id() {
        return chanel_id;
    }

    /**
     * Stores the given list as-is, including null; later changes the caller makes to that list are
     * visible through getChanel_id.
     */
    public void setChanel_id(List<String> chanel_id) {
        this.chanel_id = chanel_id;
    }

    public String getStorer() {
        return storer;
    }

    public void setStorer(String storer) {
        this.storer = storer;
    }

    public String getShop_card() {
        return shop_card;
    }

    public void setShop_card(String shop_card) {
        this.shop_card = shop_card;
    }

    public String getCard_image() {
        return card_image;
    }

    public void setCard_image(String card_image) {
        this.card_image = card_image;
    }

    public String getShop_tel() {
        return shop_tel;
    }

    public void setShop_tel(String shop_tel) {
        this.shop_tel = shop_tel;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getShop_addr() {
        return shop_addr;
    }

    public void setShop_addr(String shop_addr) {
        this.shop_addr = shop_addr;
    }
}
