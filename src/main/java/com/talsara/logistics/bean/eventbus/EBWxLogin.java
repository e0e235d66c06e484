/*
 * Carries one public String code, given to the constructor and not checked.
 */
package com.talsara.logistics.bean.eventbus;

public class EBWxLogin {
    public String code;

    public EBWxLogin(String code) {
        this.code = code;
    }
}
