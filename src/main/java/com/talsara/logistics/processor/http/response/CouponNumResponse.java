package com.talsara.logistics.processor.http.response;

/**
 * GET v1/app/UseCouponNum 的 data：{"use_coupon_num": n}，可用优惠券数量。
 */
public class CouponNumResponse {
    private int use_coupon_num;// 可用优惠券数量

    public int getUse_coupon_num() {
        return use_coupon_num;
    }
}
