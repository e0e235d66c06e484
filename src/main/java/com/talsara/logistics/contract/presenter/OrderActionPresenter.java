/*
 * Turns each order action a screen can ask for into one model request, and reports the reactive
 * result back to the attached view. Every public method follows the same order: it hands the
 * dialog to setPd, gets the stream from the model, applies the base presenter's composeFunction,
 * and subscribes with a BaseObserverEntityNormalHttp built with that same dialog. On success the
 * view gets a flag and the payload. On error the superclass handler runs first, and then the view
 * gets false with a null payload. Each callback re-reads the view through getView and returns
 * early when it is null, and the last two arguments of every view call here are always null.
 */
package com.talsara.logistics.contract.presenter;

import android.app.Dialog;

import com.talsara.logistics.bean.CommentBean;
import com.talsara.logistics.bean.DriverBean;
import com.talsara.logistics.bean.OrderBean;
import com.talsara.logistics.bean.OrderCommentBean;
import com.talsara.logistics.contract.OrderActionContact;
import com.talsara.logistics.contract.model.OrderActionModel;
import com.talsara.logistics.processor.http.response.rxjava.BaseObserverEntityNormalHttp;

import java.util.List;

/**
 * The type parameter V is not used to type the view: results are delivered through getView, which
 * casts whatever the base presenter holds.
 */
public class OrderActionPresenter<V>
        extends BasePresenter<V> {


    /**
     * One model instance is created per presenter and shared by every request method below; no
     * method here reassigns it.
     */
    OrderActionContact.IOrderActionModel
            model = new OrderActionModel();


    /**
     * 获取申请该订单司机列表
     *
     * @param dialog
     * @param orderId 订单id
     */
    public void getApplyDriverList(Dialog dialog,
                                   String orderId
    ) {
        // This runs before the request is built, so the base presenter has the dialog before the
        // observer, built with that same dialog, can receive any result.
        setPd(dialog);

        // The model returns the stream, composeFunction from the base presenter is applied to it,
        // and only then does subscribing start the request.
        model
                .getApplyDriverList(orderId)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<List<DriverBean>>(dialog) {

                    @Override
                    public void onHandleSuccess(List<DriverBean> list) {
                        // The response can arrive after the view is gone; returning here drops the
                        // result instead of calling into a null view.
                        if (getView() == null) return;
                        // Success is reported as true whatever the list holds, so an empty list
                        // still counts as success, and the list is passed on exactly as received.
                        getView().setApplyDriverList(true, list, null, null);
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        // The superclass handler runs before the view check, so its own error
                        // handling happens even when no view is attached.
                        super.onHandleError(code, message);
                        if (getView() == null) return;
                        // The error code and message are not forwarded; the view only learns that
                        // the request failed and gets no list.
                        getView().setApplyDriverList(false, null, null, null);
                    }
                });
    }

    /**
     * 确认接收订单(抢单
     *
     * @param dialog
     * @param orderId
     * @param driverId 通过司机id
     */
    public void actionConfirmAcceptOrder(Dialog dialog,
                                         String orderId,
                                         String driverId
    ) {
        setPd(dialog);

        model
                .actionConfirmAcceptOrder(orderId, driverId)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<Boolean>(dialog) {

                    @Override
                    public void onHandleSuccess(Boolean aBoolean) {
                        if (getView() == null) return;
                        // The server's Boolean is both the success flag and the payload. A server
                        // refusal therefore reaches the view as (false, false), while a request
                        // error reaches it as (false, null), which lets the view tell the two
                        // apart.
                        getView().actionConfirmAcceptOrderResult(aBoolean, aBoolean, null, null);
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        if (getView() == null) return;
                        getView().actionConfirmAcceptOrderResult(false, null, null, null);
                    }
                });
    }

    /**
     * 更改价格
     *
     * @param dialog
     * @param orderId
     * @param price
     */
    public void actionReOrderMoeny(Dialog dialog,
                                   String orderId,
                                   String price,
                                   OrderBean data) {
        // The caller's OrderBean is passed in so that a successful reprice can be written back
        // into it.
        setPd(dialog);

        model
                .reOrderMoeny(orderId, price)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<Boolean>(dialog) {

                    @Override
                    public void onHandleSuccess(Boolean aBoolean) {
                        if (getView() == null) return;
                        // The bean is changed only when the reply is true and a view is still
                        // attached, because the null check comes first. Example: price "120" with
                        // a true reply sets the bidding price on data to "120"; a false reply, or
                        // a detached view, leaves the old price in place.
                        if (aBoolean) data.setBidding_price(price);

                        // The view is told only after data has been updated, so it can read the
                        // new bidding price from the same bean.
                        getView().actionReOrderMoenyResult(aBoolean, aBoolean, null, null);
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        if (getView() == null) return;
                        // The failure path never touches data, so the bean keeps its old bidding
                        // price.
                        getView().actionReOrderMoenyResult(false, null, null, null);
                    }
                });
    }

    /**
     * 确认接单 （司机
     *
     * @param dialog
     * @param orderId
     */
    public void actionConfirmTake(Dialog dialog,
                                  String orderId) {
        setPd(dialog);

        model
                .actionConfirmTake(orderId)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<Boolean>(dialog) {

                    @Override
                    public void onHandleSuccess(Boolean aBoolean) {
                        if (getView() == null) return;

                        // As with the other Boolean actions, the reply serves as both flag and
                        // payload, so (false, false) means the server refused and (false, null) on
                        // the error path means the request failed.
                        getView().actionConfirmTakeResult(aBoolean, aBoolean, null, null);
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        if (getView() == null) return;

                        getView().actionConfirmTakeResult(false, null, null, null);
                    }
                });
    }


    /**
     * 更改基本价格
     *
     * @param dialog
     * @param orderId
     * @param price
     */
    public void actionUpdateBasePrice(Dialog dialog,
                                      String orderId,
                                      String price) {
        setPd(dialog);

        model
                .actionUpdateBasePrice(orderId, price)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<Boolean>(dialog) {

                    @Override
                    public void onHandleSuccess(Boolean aBoolean) {
                        if (getView() == null) return;

                        // The new base price is sent to the model only; unlike the reprice method,
                        // no local bean is updated here, so the view has to refresh its own copy.
                        getView().actionUpdateBasePriceResult(aBoolean, aBoolean, null, null);
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        if (getView() == null) return;

                        getView().actionUpdateBasePriceResult(false, null, null, null);
                    }
                });
    }

    /**
     * 更改某个司机
     *
     * @param dialog
     * @param orderId
     * @param driverId
     */
    public void actionUpdateDriver(Dialog dialog,
                                   String orderId,
                                   String driverId) {
        setPd(dialog);

        model
                .actionUpdateDriver(orderId, driverId)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<Boolean>(dialog) {

                    @Override
                    public void onHandleSuccess(Boolean aBoolean) {
                        if (getView() == null) return;

                        // Only the server's verdict goes back; the driver id is not echoed, so the
                        // view has to keep track of which driver it asked for.
                        getView().actionUpdateDriverResult(aBoolean, aBoolean, null, null);
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        if (getView() == null) return;

                        getView().actionUpdateDriverResult(false, null, null, null);
                    }
                });
    }


    /**
     * 取消订单
     *
     * @param dialog
     * @param orderId
     */
    public void actionOrderCancel(Dialog dialog,
                                  String orderId) {
        setPd(dialog);

        model.actionOrderCancel(orderId)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<Boolean>(dialog) {

                    @Override
                    public void onHandleSuccess(Boolean aBoolean) {
                        if (getView() == null) return;
                        // A true reply here only says the server accepted the cancel; no local
                        // order state is changed by this presenter.
                        getView().actionOrderCancelResult(aBoolean, aBoolean, null, null);
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        if (getView() == null) return;

                        getView().actionOrderCancelResult(false, null, null, null);
                    }
                });
    }


    /**
     * 确认送达
     *
     * @param dialog
     * @param orderId
     * @param pics
     * @param signUrl
     */
    public void actionConfirmDelivery(Dialog dialog,
                                      String orderId,
                                      List<String> pics,
                                      String signUrl) {
        setPd(dialog);

        // The picture list and signature URL go to the model exactly as given, so any upload has
        // to happen before this is called.
        model
                .actionConfirmDelivery(orderId, pics, signUrl)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<Boolean>(dialog) {

                    @Override
                    public void onHandleSuccess(Boolean aBoolean) {
                        if (getView() == null) return;
                        // Same (flag, flag) convention as the other Boolean actions, so the view
                        // can tell a server refusal from a request error.
                        getView().actionConfirmDeliveryResult(aBoolean, aBoolean, null, null);

                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        // This code is the int error code of the callback, not the signUrl
                        // parameter of the outer method.
                        super.onHandleError(code, message);
                        if (getView() == null) return;
                        getView().actionConfirmDeliveryResult(false, null, null, null);
                    }
                });
    }


    /**
     * 提交评论
     *
     * @param dialog
     * @param orderId
     * @param score
     * @param content
     * @param imageUrls
     */
    public void submitComment(Dialog dialog,
                              String orderId,
                              String score,
                              String content,
                              List<String> imageUrls) {
        setPd(dialog);

        // The score is passed as a String, exactly as the caller supplies it; no range check or
        // parsing happens here.
        model
                .actionComment(orderId, score, content, imageUrls)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<Boolean>(dialog) {

                    @Override
                    public void onHandleSuccess(Boolean aBoolean) {
                        if (getView() == null) return;
                        // Success carries no comment data back; to show the saved comment, the
                        // view has to call getOrderComment.
                        getView().actionCommentResult(aBoolean, aBoolean, null, null);
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        if (getView() == null) return;
                        getView().actionCommentResult(false, null, null, null);
                    }
                });
    }


    /**
     * 获取已评论订单
     *
     * @param dialog
     * @param orderId
     */
    public void getOrderComment(Dialog dialog, String orderId) {
        setPd(dialog);

        model
                .getOrderComment(orderId)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<OrderCommentBean>(dialog) {
                    @Override
                    public void onHandleSuccess(OrderCommentBean commentBean) {
                        if (getView() == null) return;

                        // The flag is true whenever the request succeeds, so a null commentBean in
                        // the reply still reaches the view as a success.
                        getView().setOrderComment(true, commentBean, null, null);
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        if (getView() == null) return;
                        getView().setOrderComment(false, null, null, null);
                    }
                });

    }

    /**
     * 提交异常信息
     *
     * @param dialog
     * @param orderId
     * @param content
     * @param pics
     */
    public void submitOrderException(Dialog dialog,
                                     String orderId,
                                     String content,
                                     List<String> pics) {
        setPd(dialog);

        // The content and pictures are passed straight through, in the same shape that
        // submitComment uses for images.
        model
                .actionSubmitOrderException(orderId, content, pics)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<Boolean>(dialog) {

                    @Override
                    public void onHandleSuccess(Boolean aBoolean) {
                        if (getView() == null) return;
                        getView().actionSubmitOrderExceptionResult(aBoolean, aBoolean, null, null);
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);

                        if (getView() == null) return;
                        getView().actionSubmitOrderExceptionResult(false, null, null, null);
                    }
                });

    }

    /**
     * 获取订单异常信息
     *
     * @param dialog
     * @param orderId
     */
    public void getOrderException(Dialog dialog, String orderId) {
        setPd(dialog);

        // This reply is read as a CommentBean, not as the OrderCommentBean that getOrderComment
        // uses, so the view gets a different type from each fetch.
        model.getOrderException(orderId)
                .compose(composeFunction)
                .subscribe(new BaseObserverEntityNormalHttp<CommentBean>(dialog) {
                    @Override
                    public void onHandleSuccess(CommentBean commentBean) {
                        if (getView() == null) return;

                        // The flag is true even when the returned bean is null, so the view must
                        // check the payload as well as the flag.
                        getView().setOrderException(true, commentBean, null, null);
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        if (getView() == null) return;
                        getView().setOrderException(false, null, null, null);
                    }
                });

    }

    /**
     * The view held by the base presenter must implement IOrderActionView, otherwise this cast
     * throws ClassCastException. A null view passes through the cast, which is why each callback
     * checks for null first.
     */
    private OrderActionContact.IOrderActionView getView() {
        return (OrderActionContact.IOrderActionView) obtainView();
    }
}
