/*
 * Declares the address contract as two nested interfaces. The model's six requests each return a
 * raw RxJava Observable, and the view has one callback for each, paired by matching comments.
 */
package com.talsara.logistics.contract;

import com.talsara.logistics.bean.AddressBean;
import com.talsara.logistics.processor.http.response.BaseListResponse;

import io.reactivex.Observable;

/**
 * 个人地址
 */
public class AddressContact {

    /**
     * Every callback takes a success flag, a payload, a msg String and a further Object. Add and
     * details deliver an AddressBean, the list a paged BaseListResponse, and edit, delete and
     * default an untyped Object.
     */
    public interface IAddressView {
        // 添加地址
        void actionAddAddressResult(boolean success, AddressBean data, String msg, Object object);
        // 编辑地址
        void actionEditAddressResult(boolean success, Object data, String msg, Object object);
        // 删除地址
        void actionDeleteAddressResult(boolean success, Object data, String msg, Object object);
        // 设置默认地址
        void actionDefaultAddressResult(boolean success, Object data, String msg, Object object);
        // 地址列表
        void setAddressList(boolean success, BaseListResponse<AddressBean> data, String msg, Object object);
        // 地址详情
        void setAddressDetails(boolean success, AddressBean data, String msg, Object object);
    }

    /**
     * Add and edit send a whole AddressBean. Delete and default take a String id, but details
     * takes an int id, and the list takes int page and type.
     */
    public interface IAddressModel {
        // 添加地址
        Observable addAddress(AddressBean addressBean);
        // 编辑地址
        Observable editAddress(AddressBean addressBean);
        // 删除地址
        Observable deleteAddress(String id);
        // 设置默认地址
        Observable setDefaultAddress(String id);
        // 地址列表
        Observable getAddressList(int page, int type);
        // 地址详情
        Observable getAddressDetails(int id);
    }
}
