/*
 * Collects the values a new order is submitted with: address ids, vehicle choice, goods details,
 * services, packing, coupon, settlement and logistics choices. Each field is a plain string or
 * list with a getter and setter; nothing is validated or derived, so which fields are required and
 * in what format is decided by whoever fills it. Several values have a different type than in
 * OrderBean: goods_type and delivery_type are strings here but ints there, added_service holds
 * integer ids instead of strings, and vehicle_mode is an id here where OrderBean keeps a name.
 */
package com.talsara.logistics.bean;

import java.util.List;

public class SubmitOrderBean {


    /**
     * Addresses are referenced by id only; no address text or coordinates are held here.
     */
    private String address_start_id;// 起始地ID
    private String address_end_id;// 目的地ID
    private String vehicle_mode;// 车型ID
    private String vehicle_length;// 车长
    /**
     * Chosen vehicle models as strings, unlike the integer ids used for services and packing.
     */
    private List<String> vehicle_model_number;// 所选车型
    private List<Integer> added_service;// 服务  ID
    private String goods_type;// 货物类型  ID
    /**
     * Count, weight and volume are text, so units and number format are whatever the filler
     * writes; no parsing happens here.
     */
    private String goods_num;// 货物件数
    private String goods_weight;// 货物总重量
    private String goods_volume; // 货物总体积
    /**
     * Image strings as given; this class neither uploads nor checks them.
     */
    private List<String> goods_image;// 货物照
    private String remark;// 备注
    private String coupon_id;// 使用优惠券ID
    private String goods_value;// 货物金额
    private String logistics_type;// 物流类型
    /**
     * Amount as text; nothing here checks it against the coupon or any total.
     */
    private String rebate_price; //优惠金额
    private String delivery_type;
    private String settlement_type;// 结算方式
    /**
     * Integer packing ids, the same element type as OrderBean.pack_type.
     */
    private List<Integer> pack_type;// 包装
    
    public List<Integer> getPack_type() {
        return pack_type;
    }

    /**
     * Stores the caller's list by reference, as do the other list setters; later edits to that
     * list change what this bean holds.
     */
    public void setPack_type(List<Integer> pack_type) {
        this.pack_type = pack_type;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    public String getSettlement_type() {
        return settlement_type;
    }

    public void setSettlement_type(String settlement_type) {
        this.settlement_type = settlement_type;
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

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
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

    public List<String> getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(List<String> goods_image) {
        this.goods_image = goods_image;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getLogistics_type() {
        return logistics_type;
    }

    public void setLogistics_type(String logistics_type) {
        this.logistics_type = logistics_type;
    }

    public String getVehicle_mode() {
        return vehicle_mode;
    }

    public void setVehicle_mode(String vehicle_mode) {
        this.vehicle_mode = vehicle_mode;
    }

    public String getVehicle_length() {
        return vehicle_length;
    }

    public void setVehicle_length(String vehicle_length) {
        this.vehicle_length = vehicle_length;
    }

    public List<String> getVehicle_model_number() {
        return vehicle_model_number;
    }

    public void setVehicle_model_number(List<String> vehicle_model_number) {
        this.vehicle_model_number = vehicle_model_number;
    }

    public String getRebate_price() {
        return rebate_price;
    }

    public void setRebate_price(String rebate_price) {
        this.rebate_price = rebate_price;
    }
}
