/*
 * Read-only coupon data from the server, plus one mutable flag that the list toggles with setOpen
 * to show or hide the instructions.
 */
package com.talsara.logistics.bean;

/**
 * 优惠券，GET v1/app/coupon 的列表项。open 只是列表里说明是否展开，不来自接口。
 */
public class CouponBean {
    private String id;// 优惠券ID
    private String card_name;// 名称
    private String reduce;// 减免金额
    private String start_time;// 开始时间
    private String end_time;// 结束时间
    private String instructions;// 使用说明
    /**
     * Gson leaves it false when the response lacks it, so every coupon starts collapsed.
     */
    private boolean open;// 说明是否展开（本地状态）

    public String getId() {
        return id;
    }

    public String getCard_name() {
        return card_name;
    }

    public String getReduce() {
        return reduce;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getInstructions() {
        return instructions;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
