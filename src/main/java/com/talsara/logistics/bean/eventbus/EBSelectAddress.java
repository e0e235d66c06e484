/*
 * Immutable event pairing an address with its kind. Both are fixed at construction, and bean is
 * whatever the sender passed, including null.
 */
package com.talsara.logistics.bean.eventbus;

import com.talsara.logistics.bean.AddressBean;

/**
 * 选中地址事件。type 1 为发货地址，其余为收货地址。
 */
public class EBSelectAddress {
    private int type;
    private AddressBean bean;

    public EBSelectAddress(int type, AddressBean bean) {
        this.type = type;
        this.bean = bean;
    }

    public int getType() {
        return type;
    }

    public AddressBean getBean() {
        return bean;
    }
}
