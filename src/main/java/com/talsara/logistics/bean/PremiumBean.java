/*
 * Holds one price as text, with a plain getter and setter.
 */
package com.talsara.logistics.bean;

public class PremiumBean {
    String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
