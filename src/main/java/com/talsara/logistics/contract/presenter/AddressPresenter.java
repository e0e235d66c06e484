/*
 * Runs address create, edit, delete, list and set-default requests through an AddressModel and
 * reports each outcome to the attached address view. Every method stores the progress dialog with
 * setPd, wraps the model's Observable with the inherited composeFunction, and subscribes an
 * observer built with the same dialog. Each callback looks the view up again and returns quietly
 * when it is gone, so results that arrive after detach are dropped. Success calls pass true plus
 * the payload; error calls pass false with nulls, so the code and msg given to onHandleError never
 * reach the view.
 */
package com.talsara.logistics.contract.presenter;

import android.app.Dialog;

import com.google.gson.Gson;
import com.talsara.logistics.bean.AddressBean;
import com.talsara.logistics.contract.AddressContact;
import com.talsara.logistics.contract.model.AddressModel;
import com.talsara.logistics.processor.http.response.AddAddressResponse;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.processor.http.response.rxjava.BaseObserverEntityNormalHttp;
import com.talsara.logistics.processor.http.response.rxjava.BaseObserverStringNormalHttp;

@SuppressWarnings({"unchecked", "WeakerAccess", "Convert2Lambda"})
public class AddressPresenter<V> extends BasePresenter<V> {

    // Created once in the constructor and shared by every request method. It is package-private,
    // so code in this package can swap in another IAddressModel.
    AddressContact.IAddressModel model;

    public AddressPresenter() {
        model = new AddressModel();
    }

    public void addAddress(Dialog pd, AddressBean addressBean) {
        // Must run before compose: the doOnSubscribe step in composeFunction reads the pd field
        // when the subscription starts, so this is the dialog it shows.
        setPd(pd);
        model.addAddress(addressBean)
                .compose(composeFunction)
                .subscribe(new BaseObserverStringNormalHttp(pd) {
                    @Override
                    public void onHandleSuccess(String response) {
                        if (getView() == null) {
                            return;
                        }
                        // The add reply arrives as a raw string and is parsed here. Gson returns
                        // null for an empty body, which is the case the else branch reports with
                        // false, no data and the fixed message.
                        AddAddressResponse addressResponse = new Gson().fromJson(response, AddAddressResponse.class);
                        if (addressResponse != null) {
                            getView().actionAddAddressResult(true, addressResponse.getData(), null, null);
                        } else {
                            getView().actionAddAddressResult(false, null, "未知异常，添加地址为返回正确数据", null);
                        }
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        // The base observer's own error handling runs first; the view then hears
                        // of the failure with no message, because msg is not passed on.
                        super.onHandleError(code, msg);
                        if (getView() == null) {
                            return;
                        }
                        getView().actionAddAddressResult(false, null, null, null);

                    }
                });
    }

    public void editAddress(Dialog pd, AddressBean addressBean) {
        setPd(pd);
        model.editAddress(addressBean)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<Boolean>(pd) {

                    @Override
                    public void onHandleSuccess(Boolean aBoolean) {
                        if (getView() == null) {
                            return;
                        }
                        // true only marks that onHandleSuccess ran; aBoolean is forwarded
                        // unchanged, so a false payload still arrives with the success flag set.
                        getView().actionEditAddressResult(true, aBoolean, null, null);
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        if (getView() == null) {
                            return;
                        }
                        getView().actionEditAddressResult(false, null, null, null);
                    }
                });
    }

    public void deleteAddress(Dialog pd, String addressID) {
        setPd(pd);
        model.deleteAddress(addressID)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<Boolean>(pd) {

                    @Override
                    public void onHandleSuccess(Boolean b) {
                        if (getView() == null) {
                            return;
                        }
                        getView().actionDeleteAddressResult(true, b, null, null);
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        if (getView() == null) {
                            return;
                        }
                        getView().actionDeleteAddressResult(false, null, null, null);
                    }
                });
    }

    // page and type go to the model unchanged, and neither is echoed back, so the view gets null
    // in the last slot on both paths.
    public void getAddressList(Dialog pd, int page, int type) {
        setPd(pd);
        model.getAddressList(page, type)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<BaseListResponse<AddressBean>>(pd) {

                    @Override
                    public void onHandleSuccess(BaseListResponse<AddressBean> addressBeanBaseListResponse) {
                        if (getView() == null) {
                            return;
                        }
                        getView().setAddressList(true, addressBeanBaseListResponse, null, null);

                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        if (getView() == null) {
                            return;
                        }
                        getView().setAddressList(false, null, null, null);
                    }
                });
    }

    public void setDefaultAddress(Dialog pd, String addressID) {
        setPd(pd);
        model.setDefaultAddress(addressID)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<Boolean>(pd) {

                    @Override
                    public void onHandleSuccess(Boolean aBoolean) {
                        if (getView() == null) {
                            return;
                        }
                        // addressID comes from the method argument so the view learns which
                        // address became default; the error path passes null there, so a failure
                        // does not say which address it was for.
                        getView().actionDefaultAddressResult(true, aBoolean, null, addressID);
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        if (getView() == null) {
                            return;
                        }
                        getView().actionDefaultAddressResult(false, null, null, null);
                    }
                });
    }


    // Casts the attached view to IAddressView and yields null when detached or after the view was
    // garbage collected; a view of another type throws ClassCastException here.
    private AddressContact.IAddressView getView() {
        return (AddressContact.IAddressView) obtainView();
    }

}
