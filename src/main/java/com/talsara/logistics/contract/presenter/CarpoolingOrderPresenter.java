/*
 * Issues carpooling order queries through a CarpoolingOrderModel: paged order counts per province
 * and per city, a timeout check for a start and end city pair, and leaving an order search for
 * that pair. Each method records the dialog, applies the inherited composeFunction and subscribes
 * an observer holding the same dialog; callbacks then look up the attached view and stop if none
 * is present. The count and timeout callbacks echo a request value in the last argument so the
 * view can match a reply to its request: page for the counts, endCity for the timeout check, while
 * exitSearchOrder passes null there.
 */
package com.talsara.logistics.contract.presenter;

import android.app.Dialog;

import com.talsara.logistics.bean.CheckTimeOutBean;
import com.talsara.logistics.bean.CityOrderCountBean;
import com.talsara.logistics.bean.ProvinceOrderCountBean;
import com.talsara.logistics.contract.CarpoolingOrderContact;
import com.talsara.logistics.contract.model.CarpoolingOrderModel;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.processor.http.response.rxjava.BaseObserverEntityNormalHttp;

@SuppressWarnings({"unchecked", "WeakerAccess", "Convert2Lambda"})
public class CarpoolingOrderPresenter<V> extends BasePresenter<V> {

    // Built once in the constructor and shared by all four request methods.
    CarpoolingOrderContact.ICarpoolingOrderModel model;

    public CarpoolingOrderPresenter(){
        model=new CarpoolingOrderModel();
    }

    // startCity, longitude and latitude are passed to the model as given. Nothing is validated here.
    public void getProvinceOrderCount(Dialog pd, int page, String startCity, String longitude, String latitude){
        // Must come before compose, since composeFunction reads the pd field when the subscription
        // starts and shows that dialog.
        setPd(pd);
        model.getProvinceOrderCount(page,startCity,longitude,latitude)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<BaseListResponse<ProvinceOrderCountBean>>(pd) {
                    @Override
                    public void onHandleSuccess(BaseListResponse<ProvinceOrderCountBean> provinceOrderCountBeanBaseListResponse) {
                        if (getView()==null){
                            return;
                        }
                        // page is echoed on success and on failure, so a failed request for page 2
                        // reaches the view as (false, null, null, 2).
                        getView().setProvinceOrderCount(true,provinceOrderCountBeanBaseListResponse,null,page);
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        if (getView()==null){
                            return;
                        }
                        getView().setProvinceOrderCount(false,null,null,page);
                    }
                });
    }

    // Same flow as getProvinceOrderCount, with endProvince instead of longitude and latitude.
    // page is echoed on both paths.
    public void getCityOrderCount(Dialog pd, int page, String startCity,String endProvince){
        setPd(pd);
        model.getCityOrderCount(page,startCity,endProvince)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<BaseListResponse<CityOrderCountBean>>(pd) {
                    @Override
                    public void onHandleSuccess(BaseListResponse<CityOrderCountBean> cityOrderCountBeanBaseListResponse) {
                        if (getView()==null){
                            return;
                        }
                        getView().setCityOrderCount(true,cityOrderCountBeanBaseListResponse,null,page);
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        if (getView()==null){
                            return;
                        }
                        getView().setCityOrderCount(false,null,null,page);
                    }
                });
    }

    // startCity goes only to the model; endCity is also returned to the view in the last slot on
    // both paths.
    public void checkUserTimeOut(Dialog pd,String startCity,String endCity){
        setPd(pd);
        model.checkUserTimeOut(startCity,endCity)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<CheckTimeOutBean>(pd) {
                    @Override
                    public void onHandleSuccess(CheckTimeOutBean checkTimeOutBean) {
                        if (getView()==null){
                            return;
                        }
                        // checkTimeOutBean is handed over as received, with no null check in this
                        // presenter.
                        getView().checkUserTimeOutResult(true,checkTimeOutBean,null,endCity);
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        if (getView()==null){
                            return;
                        }
                        getView().checkUserTimeOutResult(false,null,null,endCity);
                    }
                });
    }

    public void exitSearchOrder(Dialog pd,String startCity,String endCity){
        setPd(pd);
        model.exitSearchOrder(startCity,endCity)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<Boolean>(pd) {
                    @Override
                    public void onHandleSuccess(Boolean aBoolean) {
                        if (getView()==null){
                            return;
                        }
                        // The last slot is null on both paths, so the view cannot tell which city
                        // pair an exit reply belongs to.
                        getView().exitSearchOrderResult(true,aBoolean,null,null);
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        // This handler does not call super.onHandleError and goes straight to the
                        // view check, so the base observer's own error handling is not run for
                        // this request.
                        if (getView()==null){
                            return;
                        }
                        getView().exitSearchOrderResult(false,null,null,null);
                    }
                });
    }

    // Casts the attached view to ICarpoolingOrderView and yields null when detached or after the
    // view was collected.
    private CarpoolingOrderContact.ICarpoolingOrderView getView() {
        return (CarpoolingOrderContact.ICarpoolingOrderView) obtainView();
    }


}
