/*
 * Builds parameter maps for order-count queries grouped by province or by city, and forwards the
 * carpool timeout check and search exit to the HTTP API from HttpRequestManager. Both count
 * queries share the paging keys page_index and page_size, with the size fixed at
 * Constants.PAGE_SIZE.
 */
package com.talsara.logistics.contract.model;

import com.talsara.logistics.common.Constants;
import com.talsara.logistics.contract.CarpoolingOrderContact;
import com.talsara.logistics.processor.http.HttpRequestManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CarpoolingOrderModel implements CarpoolingOrderContact.ICarpoolingOrderModel {


    /**
     * 获取始发地为省
     */
    @Override
    public Observable getProvinceOrderCount(int page,String startCity,String longitude,String latitude) {

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("page_index",page);
        params.put("page_size", Constants.PAGE_SIZE);
        // Each optional value is added only when non-null, so a call with start city "X" and null
        // coordinates sends just page_index, page_size and start_city.
        if(startCity != null) {
            params.put("start_city",startCity);
        }
        if(longitude != null) {
            params.put("longitude",longitude);
        }
        if(latitude != null) {
            params.put("latitude",latitude);
        }
        return HttpRequestManager.getHttpAPI().getProvinceOrderCount(params);
    }


    /**
     * 获取始发地为城市
     */
    @Override
    public Observable getCityOrderCount(int page, String startCity, String endProvince) {

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("page_index",page);
        params.put("page_size", Constants.PAGE_SIZE);
        if(startCity != null) {
            params.put("start_city",startCity);
        }
        // The same rule holds here: a null end province leaves end_province out of the map instead
        // of adding a null entry.
        if(endProvince != null) {
            params.put("end_province",endProvince);
        }
        return HttpRequestManager.getHttpAPI().getCityOrderCount(params);
    }

    @Override
    public Observable checkUserTimeOut(String startCity, String endCity) {
        return HttpRequestManager.getHttpAPI().checkUserTimeOut(startCity,endCity);
    }

    @Override
    public Observable exitSearchOrder(String startCity, String endCity) {
        return HttpRequestManager.getHttpAPI().exitSearchOrder(startCity,endCity);
    }
}
