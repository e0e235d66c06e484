/*
 * Forwards address operations to the shared HTTP API from HttpRequestManager and returns its
 * Observable without subscribing or changing it. Beans are turned into a parameter map with
 * GsonUtil.Object2Map before sending, while ids and paging values pass through.
 */
package com.talsara.logistics.contract.model;

import com.talsara.logistics.bean.AddressBean;
import com.talsara.logistics.common.Constants;
import com.talsara.logistics.contract.AddressContact;
import com.talsara.logistics.processor.http.HttpRequestManager;
import com.talsara.logistics.utils.GsonUtil;

import io.reactivex.Observable;

import java.util.Map;

public class AddressModel implements AddressContact.IAddressModel {

    @Override
    public Observable addAddress(AddressBean addressBean) {
        Map<String,Object> params = GsonUtil.Object2Map(addressBean);
        return HttpRequestManager.getHttpAPI().addAddress(params);
    }

    @Override
    public Observable editAddress(AddressBean addressBean) {
        Map<String,Object> params = GsonUtil.Object2Map(addressBean);
        // The same map is sent, and the id goes as a separate string made by concatenation, so id
        // 7 becomes "7".
        return HttpRequestManager.getHttpAPI().editAddress(params,addressBean.getId()+"");
    }

    @Override
    public Observable deleteAddress(String id) {
        return HttpRequestManager.getHttpAPI().deleteAddress(id);
    }

    @Override
    public Observable getAddressList(int page, int type) {
        // The page size is fixed at Constants.PAGE_SIZE, so callers choose only the page and the
        // type.
        return HttpRequestManager.getHttpAPI().getAddressList(page,
                Constants.PAGE_SIZE,type);
    }

    @Override
    public Observable setDefaultAddress(String addressId) {
        return HttpRequestManager.getHttpAPI().setDefaultAddress(addressId);
    }

    @Override
    public Observable getAddressDetails(int addressId) {
        return null;
    }
}
