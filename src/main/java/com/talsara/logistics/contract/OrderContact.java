package com.talsara.logistics.contract;

import com.talsara.logistics.bean.AddedServiceBean;
import com.talsara.logistics.bean.CouponBean;
import com.talsara.logistics.bean.GoodsPackingBean;
import com.talsara.logistics.bean.GoodsTypeBean;
import com.talsara.logistics.bean.OrderBean;
import com.talsara.logistics.bean.OrderLogisticsSpeedBean;
import com.talsara.logistics.bean.OrderSearchBean;
import com.talsara.logistics.bean.PremiumBean;
import com.talsara.logistics.bean.PriceForecastBean;
import com.talsara.logistics.bean.SubmitOrderBean;
import com.talsara.logistics.bean.params.InvoiceApplyParams;
import com.talsara.logistics.bean.params.LookingGoodsParams;
import com.talsara.logistics.bean.params.PriceForecastParams;
import com.talsara.logistics.processor.http.response.BaseListResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * Covers order creation, queries and nearby-order lookups. Changes to an order's state go through
 * OrderActionContact.
 */
public class OrderContact {

    /**
     * Order and coupon lists arrive as paged BaseListResponse. Packing, goods type, added service
     * and nearby order lists arrive as plain Lists. setCouponNum delivers a primitive int, so a
     * failed call must still pass a number.
     */
    public interface IOrderView {
        // 获取订单列表
        void setOrderList(boolean success, BaseListResponse<OrderBean> data, String msg, Object object);
        // 获取订单详情
        void setOrderDetails(boolean success, OrderBean data, String msg, Object object);
        // 订单编辑
        void actionEditOrderResult(boolean success, Object data, String msg, Object object);
        // 订单价格预估
        void actionPriceForecastResult(boolean success, PriceForecastBean data, String msg, Object object);
        // 提交订单
        void actionSubmitOrderResult(boolean success, Object data, String msg, Object object);
        // 获取优惠券列表
        void setCouponList(boolean success, BaseListResponse<CouponBean> data, String msg, Object object);
        // 获取优惠券数量
        void setCouponNum(boolean success, int data, String msg, Object object);
        // 获取物品包装列表
        void setGoodsPackingList(boolean success, List<GoodsPackingBean> data, String msg, Object object);
        // 获取货物类型列表
        void setGoodsTypeList(boolean success, List<GoodsTypeBean> data, String msg, Object object);
        // 获取货物增值服务
        void setGoodsPremium(boolean success, PremiumBean data, String msg, Object object);
        // 获取附加服务
        void setAddedServiceList(boolean success, List<AddedServiceBean> data, String msg, Object object);
        // 获取附近订单列表
        void setLookingGoods(boolean success, List<OrderBean> data, String msg, Object object);
        // 获取附近订单查询
        void setLookingGoodsSearch(boolean success, OrderSearchBean data, String msg, Object object);
        // 获取附近订单详情
        void setLookingGoodsDetails(boolean success, OrderBean data, String msg, Object object);
        // 订单开发票
        void invoiceApplyResult(boolean success, Object data, String msg, Object object);
        // 提交车主位置
        void submitLocationResult(boolean success, Object data, String msg, Object object);
        // 物品速度
        void setOrderLogisticsSpeed(boolean success, OrderLogisticsSpeedBean data, String msg, Object object);
    }


    /**
     * getOrderList pages with ints and filters by type and status strings; getCouponList takes
     * an int type. editOrder and submitOrder share SubmitOrderBean, with edit also taking the
     * order id. Price forecast, nearby orders and invoice requests take param objects instead of
     * separate arguments. submitLocation sends longitude and latitude as two Strings, and
     * getLookingGoodsSearch takes no argument.
     */
    public interface IOrderModel {
        // 获取订单列表
        Observable getOrderList(int page, int pageSize, String type, String status);
        // 获取订单详情
        Observable getOrderDetails(String id);
        // 订单编辑
        Observable editOrder(String id, SubmitOrderBean orderBean);
        // 订单价格预估
        Observable actionPriceForecast(PriceForecastParams params);
        // 提交订单
        Observable submitOrder(SubmitOrderBean orderBean);
        // 获取优惠券列表
        Observable getCouponList(int type, int page, int pageSize);
        // 获取优惠券数量
        Observable getCouponNum();
        // 获取物品包装列表
        Observable getGoodsPackings();
        // 获取货物类型列表
        Observable getGoodsType();
        // 获取货物增值服务
        Observable getGoodsPremium(String price);
        // 获取附加服务
        Observable getAddedService(String type);
        // 获取附近订单列表
        Observable getLookingGoods(LookingGoodsParams params);
        // 获取附近订单查询
        Observable getLookingGoodsSearch();
        // 获取附近订单详情
        Observable getLookingGoodsDetails(String id);
        // 订单开发票
        Observable actionInvoiceApply(InvoiceApplyParams params);
        // 提交车主位置
        Observable submitLocation(String longitude, String latitude);
        // 物品速度
        Observable getOrderLogisticsSpeed(String id);
    }

}
