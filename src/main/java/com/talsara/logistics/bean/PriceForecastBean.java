/*
 * Holds a price forecast split into base, packing, added service, insured, coupon, rebate and
 * total amounts, all as text. Only getBase_price computes anything, folding the packing amount
 * into the base, so packing is counted in both getBase_price and getPack_price.
 */
package com.talsara.logistics.bean;

public class PriceForecastBean {
    private String base_price;// 基础运费
    private String pack_price;// 包装金额
    private String added_service_price;// 增值金额
    private String insured_price;//  保价金额
    private String coupon_price;// 优惠券减免
    private String rebate_price; // 运费优惠金额
    private String total_price;// 实付运费

    // base freight including the packing price; falls back to the raw base price
    public String getBase_price() {
        try {
            // Sums as doubles and prints with Double's string form: "100" and "20" give "120.0",
            // and "0.1" with "0.2" gives "0.30000000000000004".
            return "" + (Double.parseDouble(base_price) + Double.parseDouble(pack_price));
        }catch (Exception e){
            // If either part is null or not numeric, parseDouble throws and the raw base_price
            // comes back, leaving packing out.
            return base_price;
        }
    }

    public void setBase_price(String base_price) {
        this.base_price = base_price;
    }

    public String getAdded_service_price() {
        return added_service_price;
    }

    public void setAdded_service_price(String added_service_price) {
        this.added_service_price = added_service_price;
    }

    public String getInsured_price() {
        return insured_price;
    }

    public void setInsured_price(String insured_price) {
        this.insured_price = insured_price;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public String getRebate_price() {
        return rebate_price;
    }

    public void setRebate_price(String rebate_price) {
        this.rebate_price = rebate_price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getPack_price() {
        return pack_price;
    }

    public void setPack_price(String pack_price) {
        this.pack_price = pack_price;
    }
}
