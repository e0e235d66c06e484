/*
 * Forwards vehicle calls to the HTTP API from HttpRequestManager: the vehicle info list, the paged
 * list of the user's own vehicles, adding and deleting. A new vehicle bean is serialized with Gson
 * into a JSON body through CommonUtils.
 */
package com.talsara.logistics.contract.model;

import com.google.gson.Gson;
import com.talsara.logistics.bean.VechicleBean;
import com.talsara.logistics.contract.VehicleContact;
import com.talsara.logistics.processor.http.HttpRequestManager;
import com.talsara.logistics.utils.CommonUtils;

import io.reactivex.Observable;

public class VehicleModel implements VehicleContact.IVehicleModel {


    @Override
    public Observable getVehicleInfoList() {
        return HttpRequestManager.getHttpAPI().getVehicleInfo();
    }

    @Override
    public Observable getMyVehicleList(int page, int pageSize) {
        // Paging ints become strings, so page 1 with size 20 is sent as "1" and "20".
        return HttpRequestManager.getHttpAPI().getMyVehicleList(page+"",pageSize+"");
    }

    @Override
    public Observable addMyVehicle(VechicleBean vechicleBean) {
        return HttpRequestManager.getHttpAPI().addMyVehicle(CommonUtils.JsonObjectToRequestBody(new Gson().toJson(vechicleBean) ));
    }

    @Override
    public Observable deleteMyVehicle(String vehicleId) {
        return HttpRequestManager.getHttpAPI().deleteMyVehicle(vehicleId);
    }
}
