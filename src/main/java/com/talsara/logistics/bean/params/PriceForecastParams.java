/*
 * Collects the values for a price forecast request: logistics and delivery type, start and end
 * address ids, goods details, coupon, rebate, packing, services and images. It is a plain holder
 * with getters and setters and no validation or conversion. Most quantities, such as weight,
 * volume, value and rebate, are kept as strings, while goods_num is a primitive int and the
 * service and packing choices are integer lists. Setters store list references directly, so later
 * changes the caller makes to a list it passed in are visible here.
 */
package com.talsara.logistics.bean.params;

import java.util.List;

public class PriceForecastParams {

    private String logistics_type;//物流方式
    private String delivery_type;//物流类型
    private String address_start_id;//起始地址ID
    private String address_end_id;//目的地地址ID
    /**
     * Stays null until set; an empty list and a null list remain distinct.
     */
    private List<Integer> added_service;//附加服务
    private String goods_type;//物品类型
    private String goods_weight;//物品重量
    private String goods_volume;//物品体积
    private String coupon_id;//优惠券ID
    private String rebate_price;//返利价格
    /**
     * Integer codes, held by reference like added_service.
     */
    private List<Integer> pack_type;//包装类型
    /**
     * A primitive int, so it reads 0 rather than null when never set.
     */
    private int goods_num;//货物数量
    private String goods_value;//货物价值
    /**
     * Stores the caller's list itself, not a copy.
     */
    private List<String> goods_image;//货物图片

    /**
     * Returns the stored list itself, so changing it changes this object.
     */
    public List<Integer> getPack_type() {
        return pack_type;
    }

    public void setPack_type(List<Integer> pack_type) {
        this.pack_type = pack_type;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public List<String> getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(List<String> goods_image) {
        this.goods_image = goods_image;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    public String getAddress_start_id() {
        return address_start_id;
    }

    public void setAddress_start_id(String address_start_id) {
        this.address_start_id = address_start_id;
    }

    public String getAddress_end_id() {
        return address_end_id;
    }

    public void setAddress_end_id(String address_end_id) {
        this.address_end_id = address_end_id;
    }

    public List<Integer> getAdded_service() {
        return added_service;
    }

    public void setAdded_service(List<Integer> added_service) {
        this.added_service = added_service;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getGoods_weight() {
        return goods_weight;
    }

    public void setGoods_weight(String goods_weight) {
        this.goods_weight = goods_weight;
    }

    public String getGoods_volume() {
        return goods_volume;
    }

    public void setGoods_volume(String goods_volume) {
        this.goods_volume = goods_volume;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getGoods_value() {
        return goods_value;
    }

    public void setGoods_value(String goods_value) {
        this.goods_value = goods_value;
    }

    public String getRebate_price() {
        return rebate_price;
    }

    public void setRebate_price(String rebate_price) {
        this.rebate_price = rebate_price;
    }

    public String getLogistics_type() {
        return logistics_type;
    }

    public void setLogistics_type(String logistics_type) {
        this.logistics_type = logistics_type;
    }
}
