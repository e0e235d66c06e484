/*
 * Pairs a destination province with its order count, both as text, so any numeric use of the count
 * needs parsing first.
 */
package com.talsara.logistics.bean;

public class ProvinceOrderCountBean {

    String end_province;
    String order_num;

    public String getEnd_province() {
        return end_province;
    }

    public void setEnd_province(String end_province) {
        this.end_province = end_province;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }
}
