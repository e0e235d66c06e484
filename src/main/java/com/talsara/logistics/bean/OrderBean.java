/*
 * Holds one freight order as fields named in snake_case, most with a plain getter and setter.
 * Beyond storing values, the class interprets data in only four places: isPayInvoice, isComment
 * and isExceptionalDeal turn flag fields into booleans, and getDriverInfo turns the loosely typed
 * driver_info value into a DriverBean or null. Amounts, weights, distances and coordinates stay as
 * strings, so any parsing or arithmetic falls to the caller. Implementing Serializable lets a
 * whole order be written out and read back as one object.
 */
package com.talsara.logistics.bean;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape; adding, removing or
 * retyping a field changes it, and orders serialized before the change then fail to read back.
 */
public class OrderBean implements Serializable {

    private String uuid;// 订单UUID
    private String order_code;// 订单号
    private String create_time;// 创建时间
    /**
     * The plain and masked sender numbers are stored separately; nothing here derives
     * start_phone_hide from start_phone, so setting one leaves the other as it was.
     */
    private String start_phone;// 发货人手机号 普通
    private String driver_phone;// 司机手机号
    private String start_phone_hide;// 发货人手机号 加密
    private String sender;// 发货人
    /**
     * Raw status code with no mapping or range check in this class; a new instance holds 0 until a
     * value is set.
     */
    private int status; // 订单状态
    private String start;// 开始地
    private String end;// 结束地
    private String end_city;// 结束地 市
    private String end_address;// 结束地 详细


    private String start_city;// 开始地 市
    private String start_owner_name;// 开始地 联系人
    private String end_owner_name;// 结束地联系人
    //运费信息
    private int delivery_type;// 配送方式
    private String item_type;// 货物类型
    private String weight;// 货物重量
    private String volume;// 货物体积
    private String policy;// 保险
    private List<String> added_service;// 增值服务
    private String remark;// 备注
    /**
     * The fee parts base, added_service_price, coupon_reduce_price and price are independent
     * strings; this class never checks that they add up or recomputes one from the others, and any
     * of them may be null.
     */
    private String base;// 基础运费
    private String added_service_price;//增值金额
    private String coupon_reduce_price;// 优惠券减免
    private String price;//实付运费
    private String distance;// 路程
    /**
     * A string flag, unlike the int flags is_comment and is_exceptional_deal; isPayInvoice
     * compares it as text.
     */
    private String is_pay_invoice;// 是否上传发票
    private String invoice_status;// 发票状态
    private String invoice_img;// 发票图片
    private String bidding_price;// 竞价 金额
    private String goods_num;// 货物数量
    /**
     * Read through isComment, which treats only 1 as true; a new instance starts at 0.
     */
    private int is_comment;// 1 评价了
    private int is_exceptional_deal; // 是否异常交易 0否 1是
    /**
     * Declared as Object because the value's shape varies; getDriverInfo is the typed way to read
     * it.
     */
    private Object driver_info;// 司机信息

    /**
     * An int, separate from the string item_type that carries the same label; nothing here keeps
     * the two in step.
     */
    private int goods_type;// 货物类型
    /**
     * pack and pack_type are independent lists; no code here ties an entry in one to the entry at
     * the same index in the other.
     */
    private List<String> pack;// 包装要求
    private List<Integer> pack_type;// 包装要求
    private List<String> vehicle_model_number;// 车型分组
    private String vehicle_mode;//车型名称
    private String vehicle_length;// 车长
    private List<String> imageurl;// 签收的图片
    private String confirm_delivery_sign;// 确认签收签字



    private List<String> confirm_delivery_image;// 确认签收img
    /**
     * Coordinates are text; turning them into numbers with Double.parseDouble throws on null or
     * non-numeric values, so callers must handle a missing position.
     */
    private String start_longitude;// 开始地位置 经度
    private String start_latitude;// 开始地位置 纬度

    private String end_longitude;// 结束地位置 经度
    private String end_latitude;// 结束地位置 纬度

    private String rebate_price;// 运费优惠金额

    public String getStart_longitude() {
        return start_longitude;
    }

    public void setStart_longitude(String start_longitude) {
        this.start_longitude = start_longitude;
    }

    public String getStart_latitude() {
        return start_latitude;
    }

    public void setStart_latitude(String start_latitude) {
        this.start_latitude = start_latitude;
    }

    public String getEnd_longitude() {
        return end_longitude;
    }

    public void setEnd_longitude(String end_longitude) {
        this.end_longitude = end_longitude;
    }

    public String getEnd_latitude() {
        return end_latitude;
    }

    public void setEnd_latitude(String end_latitude) {
        this.end_latitude = end_latitude;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this order
     * too.
     */
    public List<String> getConfirm_delivery_image() {
        return confirm_delivery_image;
    }

    /**
     * Keeps the caller's list by reference; later edits to that list show through the getter.
     */
    public void setConfirm_delivery_image(List<String> confirm_delivery_image) {
        this.confirm_delivery_image = confirm_delivery_image;
    }

    public String getConfirm_delivery_sign() {
        return confirm_delivery_sign;
    }

    public void setConfirm_delivery_sign(String confirm_delivery_sign) {
        this.confirm_delivery_sign = confirm_delivery_sign;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public String getEnd_address() {
        return end_address;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public List<String> getPack() {
        return pack;
    }

    public void setPack(List<String> pack) {
        this.pack = pack;
    }

    public List<Integer> getPack_type() {
        return pack_type;
    }

    public void setPack_type(List<Integer> pack_type) {
        this.pack_type = pack_type;
    }

    /**
     * True only when is_pay_invoice is exactly the text "1". TextUtils.equals accepts null, so a
     * missing value yields false rather than an exception; "0", "01", " 1" and null all give
     * false.
     */
    public boolean isPayInvoice() {
        return TextUtils.equals(is_pay_invoice, "1");
    }

    public String getIs_pay_invoice() {
        return is_pay_invoice;
    }

    public void setIs_pay_invoice(String is_pay_invoice) {
        this.is_pay_invoice = is_pay_invoice;
    }

    public String getInvoice_status() {
        return invoice_status;
    }

    public void setInvoice_status(String invoice_status) {
        this.invoice_status = invoice_status;
    }

    public String getInvoice_img() {
        return invoice_img;
    }

    public void setInvoice_img(String invoice_img) {
        this.invoice_img = invoice_img;
    }

    public String getBidding_price() {
        return bidding_price;
    }

    public void setBidding_price(String bidding_price) {
        this.bidding_price = bidding_price;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    /**
     * Strict test against 1: 0, 2 or a negative value all read as false.
     */
    public boolean isComment() {
        return is_comment == 1;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public int getIs_exceptional_deal() {
        return is_exceptional_deal;
    }

    public void setIs_exceptional_deal(int is_exceptional_deal) {
        this.is_exceptional_deal = is_exceptional_deal;
    }
    /**
     * Same strict test as isComment: only 1 is true, so an unexpected code such as 2 reads as not
     * exceptional.
     */
    public boolean isExceptionalDeal() {
        return is_exceptional_deal == 1;
    }

    /**
     * Builds a fresh DriverBean on each call and never stores it, so edits to the result are lost
     * and two calls return different objects.
     */
    public DriverBean getDriverInfo() {
        // driver_info arrives as a list when there is no driver
        if (driver_info != null && !(driver_info instanceof List)) {
            try {
                // Writes the untyped value back out as JSON text and parses that text as
                // DriverBean, so whatever structure it holds is matched to DriverBean's fields by
                // name. Two Gson instances are made per call.
                return new Gson().fromJson(new Gson().toJson(driver_info), DriverBean.class);
            } catch (Exception e) {
                // Any failure, such as a shape that does not fit DriverBean, is caught and
                // returned as null, indistinguishable from having no driver.
                return null;
            }
        }
        return null;
    }


    /**
     * Raw stored value, which may be null, a list or an untyped structure.
     */
    public Object getDriver_info() {
        return driver_info;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getStart_city() {
        return start_city;
    }

    public void setStart_city(String start_city) {
        this.start_city = start_city;
    }

    public String getEnd_city() {
        return end_city;
    }

    public void setEnd_city(String end_city) {
        this.end_city = end_city;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getStart_phone() {
        return start_phone;
    }

    public void setStart_phone(String start_phone) {
        this.start_phone = start_phone;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getStart_owner_name() {
        return start_owner_name;
    }

    public void setStart_owner_name(String start_owner_name) {
        this.start_owner_name = start_owner_name;
    }

    public String getEnd_owner_name() {
        return end_owner_name;
    }

    public void setEnd_owner_name(String end_owner_name) {
        this.end_owner_name = end_owner_name;
    }

    public int getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(int delivery_type) {
        this.delivery_type = delivery_type;
    }

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public List<String> getAdded_service() {
        return added_service;
    }

    public void setAdded_service(List<String> added_service) {
        this.added_service = added_service;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBase() {
        return base;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public String getAdded_service_price() {
        return added_service_price;
    }

    public void setAdded_service_price(String added_service_price) {
        this.added_service_price = added_service_price;
    }

    public String getCoupon_reduce_price() {
        return coupon_reduce_price;
    }

    public void setCoupon_reduce_price(String coupon_reduce_price) {
        this.coupon_reduce_price = coupon_reduce_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }


    public String getStart_phone_hide() {
        return start_phone_hide;
    }

    public void setStart_phone_hide(String start_phone_hide) {
        this.start_phone_hide = start_phone_hide;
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

    public List<String> getImageurl() {
        return imageurl;
    }

    public void setImageurl(List<String> imageurl) {
        this.imageurl = imageurl;
    }

    /**
     * Plain text like the other amounts; no total in this class subtracts it.
     */
    public String getRebate_price() {
        return rebate_price;
    }

    public void setRebate_price(String rebate_price) {
        this.rebate_price = rebate_price;
    }
}
