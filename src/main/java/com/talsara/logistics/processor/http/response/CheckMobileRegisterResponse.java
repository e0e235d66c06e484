package com.talsara.logistics.processor.http.response;

/**
 * GET v1/app/CheckMobileRegister/{mobile} 的 data：{"is_mobile_register": 0|1}。
 */
public class CheckMobileRegisterResponse {
    private int is_mobile_register;// 手机号是否已注册 1 是 0 否

    /**
     * True only for 1, so an absent key reads as not registered.
     */
    public boolean isMobileRegister() {
        return is_mobile_register == 1;
    }
}
