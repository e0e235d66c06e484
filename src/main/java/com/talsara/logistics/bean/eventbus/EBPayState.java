/*
 * Wraps one public, mutable int payCode given at construction.
 */
package com.talsara.logistics.bean.eventbus;

public class EBPayState {
    public int payCode;

    public EBPayState(int payCode) {
        this.payCode = payCode;
    }
}
