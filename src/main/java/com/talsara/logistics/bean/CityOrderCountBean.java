/*
 * Holds two string fields, end_city and order_num, each with a plain getter and setter and no
 * other logic.
 */
package com.talsara.logistics.bean;

public class CityOrderCountBean {

    String end_city;
    String order_num;

    public String getEnd_city() {
        return end_city;
    }

    public void setEnd_city(String end_city) {
        this.end_city = end_city;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }
}
