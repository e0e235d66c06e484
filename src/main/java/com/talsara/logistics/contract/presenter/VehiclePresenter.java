/*
 * Runs the vehicle requests in the same pattern as the account presenter. Each method hands its
 * Dialog to setPd, sends one request through the shared VehicleModel with composeFunction applied,
 * and reports to an IVehicleView through getView. Callbacks skip the view when it is null.
 * Failures first run the base error handling and then report false with a null payload.
 */
package com.talsara.logistics.contract.presenter;

import android.app.Dialog;

import com.talsara.logistics.bean.VechicleBean;
import com.talsara.logistics.bean.VehicleInfoBean;
import com.talsara.logistics.contract.VehicleContact;
import com.talsara.logistics.contract.model.VehicleModel;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.processor.http.response.rxjava.BaseObserverEntityNormalHttp;

/**
 * 车辆相关
 */
public class VehiclePresenter<V> extends BasePresenter<V> {

    /**
     * One model per presenter, shared by all four request methods.
     */
    VehicleContact.IVehicleModel model = new VehicleModel();


    /**
     * 获取车辆信息列表
     */
    public void getVehicleInfoList(Dialog pd){
        setPd(pd);
        model.getVehicleInfoList().compose(composeFunction).subscribe(new BaseObserverEntityNormalHttp<VehicleInfoBean>(pd) {
            @Override
            public void onHandleSuccess(VehicleInfoBean bean) {
                if (getView() == null){
                    return;
                }
                // The whole VehicleInfoBean is forwarded, and the fourth argument stays null in
                // both callbacks.
                getView().setVehicleInfoList(true, bean,null,null);
            }

            @Override
            public void onHandleError(int errorCode, String errorMsg) {
                super.onHandleError(errorCode, errorMsg);
                if (getView() == null){
                    return;
                }
                getView().setVehicleInfoList(false,null,null,null);
            }

        });
    }

    /**
     * 我的车辆列表
     */
    public void getMyVehicleList(Dialog pd, int page, int pageSize){
        setPd(pd);
        // Paging values go to the model as ints, in page-then-pageSize order, unlike the string
        // paging in UserPresenter.
        model.getMyVehicleList(page, pageSize).compose(composeFunction).subscribe(new BaseObserverEntityNormalHttp<BaseListResponse<VechicleBean>>(pd) {
            @Override
            public void onHandleSuccess(BaseListResponse<VechicleBean> bean) {
                if (getView() == null){
                    return;
                }
                // Unlike the user lists, the requested page is not passed back in either callback,
                // so the view gets only the list.
                getView().setMyVehicleList(true,bean,null,null);
            }

            @Override
            public void onHandleError(int errorCode, String errorMsg) {
                super.onHandleError(errorCode, errorMsg);
                if (getView() == null){
                    return;
                }
                getView().setMyVehicleList(false,null,null,null);
            }

        });
    }

    /**
     * 添加车辆
     */
    public void addMyVehicle(Dialog pd, VechicleBean vechicleBean){
        setPd(pd);
        model.addMyVehicle(vechicleBean).compose(composeFunction).subscribe(new BaseObserverEntityNormalHttp<Boolean>(pd) {
            @Override
            public void onHandleSuccess(Boolean aBoolean) {
                if (getView() == null){
                    return;
                }
                // The Boolean body is forwarded as the payload while the flag is true for any
                // success response, so the view has both values to read.
                getView().addMyVehicleResult(true,aBoolean,null,null);
            }

            @Override
            public void onHandleError(int errorCode, String errorMsg) {
                super.onHandleError(errorCode, errorMsg);
                if (getView() == null){
                    return;
                }
                getView().addMyVehicleResult(false,null,null,null);
            }

        });
    }

    /**
     *  我的车辆列表删除
     */
    public void deleteMyVehicle(Dialog pd,  String vehicleId){
        setPd(pd);
        model.deleteMyVehicle(vehicleId).compose(composeFunction).subscribe(new BaseObserverEntityNormalHttp<Boolean>(pd) {
            @Override
            public void onHandleSuccess(Boolean aBoolean) {
                if (getView() == null){
                    return;
                }
                // Deletion reports the same way as adding: a true flag on success plus the
                // server's Boolean, and false with null on error.
                getView().deleteMyVehicleResult(true,aBoolean,null,null);
            }

            @Override
            public void onHandleError(int errorCode, String errorMsg) {
                super.onHandleError(errorCode, errorMsg);
                if (getView() == null){
                    return;
                }
                getView().deleteMyVehicleResult(false,null,null,null);
            }

        });
    }

    /**
     * Casts obtainView's result to IVehicleView; null passes through, and that null is what the
     * callbacks test for.
     */
    private VehicleContact.IVehicleView getView(){
        return (VehicleContact.IVehicleView) obtainView();
    }

}
