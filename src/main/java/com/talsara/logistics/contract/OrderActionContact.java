package com.talsara.logistics.contract;

import com.talsara.logistics.bean.CommentBean;
import com.talsara.logistics.bean.DriverBean;
import com.talsara.logistics.bean.OrderCommentBean;

import io.reactivex.Observable;

import java.util.List;

public class OrderActionContact {

    /**
     * All action results carry an untyped Object. Only the three lookups at the end get typed
     * payloads. actionReOrderMoenyResult pairs with the model method reOrderMoeny.
     */
    public interface IOrderActionView {
        // 确认接单
        void actionConfirmAcceptOrderResult(boolean success, Object data, String msg, Object object);
        // 取消订单
        void actionOrderCancelResult(boolean success, Object data, String msg, Object object);
        // 装货确认
        void actionConfirmTakeResult(boolean success, Object data, String msg, Object object);
        // 送达确认
        void actionConfirmDeliveryResult(boolean success, Object data, String msg, Object object);
        // 订单评价
        void actionCommentResult(boolean success, Object data, String msg, Object object);
        // 更换司机
        void actionUpdateDriverResult(boolean success, Object data, String msg, Object object);
        // 订单异常提交 完善单子
        void actionSubmitOrderExceptionResult(boolean success, Object data, String msg, Object object);
        // 重发订单
        void actionReOrderMoenyResult(boolean success, Object data, String msg, Object object);
        // 更换底价
        void actionUpdateBasePriceResult(boolean success, Object data, String msg, Object object);

        // 获取可更换的司机列表
        void setApplyDriverList(boolean success, List<DriverBean> data, String msg, Object object);
        // 获取订单异常信息
        void setOrderException(boolean success, CommentBean data, String msg, Object object);
        // 获取订单评价列表
        void setOrderComment(boolean success, OrderCommentBean data, String msg, Object object);
    }

    /**
     * Every method returns a raw Observable, and every order is identified by a String id. Money
     * values (price), the driverId and the score are Strings too, and images go as List<String>.
     * actionConfirmDelivery also takes a signUrl. reOrderMoeny lacks the action prefix its
     * siblings use.
     */
    public interface IOrderActionModel {
        // 确认接单
        Observable actionConfirmAcceptOrder(String id, String driverId);
        // 取消订单
        Observable actionOrderCancel(String id);
        // 装货确认
        Observable actionConfirmTake(String id);
        // 送达确认
        Observable actionConfirmDelivery(String id, List<String> imageUrl, String signUrl);
        // 订单评价
        Observable actionComment(String id, String score, String content, List<String> imageUrl);
        // 更换司机
        Observable actionUpdateDriver(String id, String driverId);
        // 订单异常提交 完善单子
        Observable actionSubmitOrderException(String id, String content, List<String> images);
        // 重发订单
        Observable reOrderMoeny(String id, String price);
        // 更换底价
        Observable actionUpdateBasePrice(String id, String price);

        // 获取可更换的司机列表
        Observable getApplyDriverList(String id);
        // 获取订单异常信息
        Observable getOrderException(String id);
        // 获取订单评价列表
        Observable getOrderComment(String id);
    }
}
