package com.talsara.logistics.processor.http.response;

import com.talsara.logistics.bean.AddressBean;

/**
 * 添加地址 POST v1/app/Address 的完整响应体，由 AddressPresenter 自己解析，只读取 data：新地址。
 */
public class AddAddressResponse {
    private AddressBean data;// 新增的地址

    public AddressBean getData() {
        return data;
    }
}
