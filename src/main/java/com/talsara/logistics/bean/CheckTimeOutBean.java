/*
 * Carries one long field, sup_time, with a plain getter and setter.
 */
package com.talsara.logistics.bean;

public class CheckTimeOutBean {

    long sup_time;


    public long getSup_time() {
        return sup_time;
    }

    public void setSup_time(long sup_time) {
        this.sup_time = sup_time;
    }
}
