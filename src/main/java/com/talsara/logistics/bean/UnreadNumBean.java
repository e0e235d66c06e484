/*
 * Two read-only int counts; a field missing from the response stays 0.
 */
package com.talsara.logistics.bean;

/**
 * 未读消息数量，GET v1/app/MessageNum 的 data：订单消息和系统消息各自的未读数。
 */
public class UnreadNumBean {
    private int order_num;// 订单消息未读数
    private int system_num;// 系统消息未读数

    public int getOrder_num() {
        return order_num;
    }

    public int getSystem_num() {
        return system_num;
    }
}
