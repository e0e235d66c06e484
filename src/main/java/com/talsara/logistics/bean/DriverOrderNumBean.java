/*
 * Four read-only count strings. Because they are text, a value missing from the response arrives
 * as null rather than 0.
 */
package com.talsara.logistics.bean;

/**
 * 司机数据统计，GET v1/app/DriverOrderNum。都是文本，直接显示在找货页。
 */
public class DriverOrderNumBean {
    private String total;// 总单数
    private String bidding;// 竞价中
    private String hit_bidding;// 已中标
    private String complete;// 已完成

    public String getTotal() {
        return total;
    }

    public String getBidding() {
        return bidding;
    }

    public String getHit_bidding() {
        return hit_bidding;
    }

    public String getComplete() {
        return complete;
    }
}
