/*
 * Declares the HTTP endpoints the logistics app calls on its backend: account login and
 * registration, addresses, orders from creation through payment, driver acceptance, delivery and
 * review, driver vehicles, deposits and cash-out, bank cards, messages, coupons and lookup data.
 * HttpRequestManager turns this interface into a working client with Retrofit, Gson conversion and
 * the RxJava2 call adapter. Each method therefore returns an Observable that sends its request
 * when subscribed to. Gson then parses the JSON reply into the declared type, usually a
 * BaseResponse wrapper.
 */
package com.talsara.logistics.processor.http;

import com.talsara.logistics.bean.AddedServiceBean;
import com.talsara.logistics.bean.AddressBean;
import com.talsara.logistics.bean.ArticleBean;
import com.talsara.logistics.bean.BankCardBean;
import com.talsara.logistics.bean.BannerBean;
import com.talsara.logistics.bean.BillInfoBean;
import com.talsara.logistics.bean.CheckTimeOutBean;
import com.talsara.logistics.bean.CityOrderCountBean;
import com.talsara.logistics.bean.CommentBean;
import com.talsara.logistics.bean.CostProportionBean;
import com.talsara.logistics.bean.CouponBean;
import com.talsara.logistics.bean.DriverBean;
import com.talsara.logistics.bean.DriverOrderNumBean;
import com.talsara.logistics.bean.FindOrderGiodeBean;
import com.talsara.logistics.bean.FriendBean;
import com.talsara.logistics.bean.GoodsPackingBean;
import com.talsara.logistics.bean.GoodsTypeBean;
import com.talsara.logistics.bean.NoticeBean;
import com.talsara.logistics.bean.OrderBean;
import com.talsara.logistics.bean.OrderCommentBean;
import com.talsara.logistics.bean.OrderLogisticsSpeedBean;
import com.talsara.logistics.bean.OrderSearchBean;
import com.talsara.logistics.bean.OssBean;
import com.talsara.logistics.bean.PremiumBean;
import com.talsara.logistics.bean.PriceForecastBean;
import com.talsara.logistics.bean.ProvinceOrderCountBean;
import com.talsara.logistics.bean.RegionListBean;
import com.talsara.logistics.bean.UnreadNumBean;
import com.talsara.logistics.bean.UserBean;
import com.talsara.logistics.bean.VechicleBean;
import com.talsara.logistics.bean.VehicleInfoBean;
import com.talsara.logistics.bean.WxChatPayBean;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.processor.http.response.BaseResponse;
import com.talsara.logistics.processor.http.response.CheckMobileRegisterResponse;
import com.talsara.logistics.processor.http.response.CouponNumResponse;
import com.talsara.logistics.processor.http.response.FileResponse;
import com.talsara.logistics.processor.http.response.LoginResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface API {
    /**
     * Every relative path above resolves against this base, which needs its trailing slash for
     * Retrofit to accept it. For example, "v1/app/Login" becomes the base followed by
     * v1/app/Login. A path with a leading slash, like "/v1/app/PackType", resolves from the host
     * root instead; it gives the same URL here only because the base has no path segment.
     */
    String baseUrl = "https://logistics-service-api.example/";

    /**
     * 登录
     *
     * @param mobile   手机号
     * @param password 密码
     * @return LoginResponse
     */
    @FormUrlEncoded
    @POST("v1/app/Login")
    Observable<BaseResponse<LoginResponse>> actionLogin(@Field("mobile") String mobile,
                                                        @Field("password") String password);

    /**
     * 微信登录
     *
     * @param code 临时凭证
     * @return LoginResponse
     */
    @FormUrlEncoded
    @POST("v1/app/WxLogin")
    Observable<BaseResponse<LoginResponse>> actionWxLogin(@Field("code") String code);

    /**
     * 绑定手机号
     *
     * @param mobile   手机号
     * @param code     验证码
     * @param password 密码
     * @return LoginResponse
     */
    @FormUrlEncoded
    @POST("v1/app/BindMobile")
    Observable<BaseResponse<LoginResponse>> actionBindMobile(@Field("mobile") String mobile,
                                                             @Field("code") String code,
                                                             @Field("password") String password);

    /**
     * 注册
     *
     * @param mobile   手机号
     * @param code     验证码
     * @param password 密码
     * @return LoginResponse
     */
    @FormUrlEncoded
    @POST("v1/app/User")
    Observable<BaseResponse<LoginResponse>> actionRegister(@Field("mobile") String mobile,
                                                           @Field("code") String code,
                                                           @Field("password") String password,
                                                           @Field("fid") String fid);

    /**
     * 忘记密码
     *
     * @param mobile   手机号
     * @param code     验证码
     * @param password 密码
     * @return BaseResponse
     */
    @FormUrlEncoded
    @PUT("v1/app/UserForgetPassword")
    Observable<BaseResponse<Boolean>> actionRePassword(@Field("mobile") String mobile,
                                                       @Field("code") String code,
                                                       @Field("password") String password);

    /**
     * 检查手机号是否注册，
     *
     * @param mobile 手机号
     * @return CheckMobileRegisterResponse
     */
    @GET("v1/app/CheckMobileRegister/{mobile}")
    Observable<BaseResponse<CheckMobileRegisterResponse>> actionCheckMobileRegister(
            @Path("mobile") String mobile);


    /**
     * 发送短信验证码
     *
     * @param mobile 手机号
     * @return Boolean
     */
    @FormUrlEncoded
    @POST("v1/app/SendSmsCode")
    Observable<BaseResponse<Boolean>> sendSmsCode(@Field("mobile") String mobile);

    /**
     * 获取用户信息
     *
     * @return UserBean
     */
    @GET("v1/app/UserInfo")
    Observable<BaseResponse<UserBean>> getUserInfo();

    /**
     * 获取oss上传凭证
     *
     * @return OssBean
     */
    @GET("v1/app/OssUrl")
    Observable<BaseResponse<OssBean>> getOssUrl();

    /**
     * 获取货物类型
     *
     * @return
     */
    @GET("v1/app/GoodsType")
    Observable<BaseResponse<List<GoodsTypeBean>>> getGoodsType();

    /**
     * 获取货物价值
     *
     * @param goodsValue goods_value
     * @return PremiumBean
     */
    @GET("v1/app/GoodsValue")
    Observable<BaseResponse<PremiumBean>> getGoodsValue(@Query("goods_value") String goodsValue);

    /**
     * 提交运单
     *
     * @param body OrderBean
     * @return Boolean
     */
    @POST("v1/app/CreateOrder")
    Observable<BaseResponse<Boolean>> submitOrder(@Body RequestBody body);

    /**
     * 获取所有地址
     *
     * @return List<AddressBean>
     */
    @GET("v1/app/Address")
    Observable<BaseResponse<BaseListResponse<AddressBean>>> getAddressList(@Query("page_index") int page_index,
                                                                           @Query("page_size") int page_size,
                                                                           @Query("type") int type);

    /**
     * 设置默认地址
     *
     * @param id
     * @return
     */
    @PUT("v1/app/setDefaultAddress/{id}")
    Observable<BaseResponse<Boolean>> setDefaultAddress(@Path("id") String id);


    /**
     * 提交用户反馈
     *
     * @param body
     * @return
     */
    @POST("v1/app/Feedback")
    Observable<BaseResponse<Boolean>> submitFeedback(@Body RequestBody body);

    /**
     * 获取平台地址库
     *
     * @return List<RegionListBean>
     */
    @GET("v1/app/Region")
    Observable<BaseResponse<List<RegionListBean>>> getRegionList();

    /**
     * 获取公告文章
     *
     * @param id
     * @return
     */
    @GET("v1/app/Article/{type}")
    Observable<BaseResponse<ArticleBean>> getArticle(@Path("type") String id);

    /**
     * 添加地址
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("v1/app/Address")
    Observable<ResponseBody> addAddress(@FieldMap Map<String, Object> paramsMap);

    /**
     * The address resource is told apart by HTTP method: POST to v1/app/Address adds, GET with an
     * id reads, PUT with an id edits, and this DELETE removes. For example, id "42" sends DELETE
     * to v1/app/Address/42. Retrofit URL-encodes the id before putting it in the path.
     */
    @DELETE("v1/app/Address/{id}")
    Observable<BaseResponse<Boolean>> deleteAddress(@Path("id") String id);

    /**
     * 修改地址
     *
     * @param body
     * @return
     */
    @FormUrlEncoded
    @PUT("v1/app/Address/{id}")
    Observable<BaseResponse<Boolean>> editAddress(@FieldMap Map<String, Object> body, @Path("id") String id);

    /**
     * 获取地址详情
     *
     * @param id 地址id
     * @return
     */
    @GET("v1/app/Address/{id}")
    Observable<BaseResponse<AddressBean>> getAddressDetails(@Path("id") int id);

    /**
     * 用户认证
     *
     * @param body
     * @return
     */
    @FormUrlEncoded
    @POST("v1/app//Certification/user")
    Observable<BaseResponse<Boolean>> actionIndustryCertification(@FieldMap Map<String, Object> body);

    /**
     * 司机认证
     *
     * @param body
     * @return
     */
    @FormUrlEncoded
    @POST("v1/app/Certification/driver")
    Observable<BaseResponse<Boolean>> actionDriverCertification(@FieldMap Map<String, Object> body);


    /**
     * 上传图片
     *
     * @return
     */
    @Multipart
    @POST("v1/app/UploadImage")
    Observable<BaseResponse<FileResponse>> uploadFile(@Part List<MultipartBody.Part> files);

    /**
     * 获取消息列表
     *
     * @param page_size
     * @return
     */
    @GET("v1/app/Message")
    Observable<BaseResponse<BaseListResponse<NoticeBean>>> getNoticeList(@Query("type") String type, @Query("page_size") String page_size, @Query("page_index") String page_index);


    /**
     * 获取银行卡列表
     *
     * @return
     */
    @GET("v1/app/BankCard")
    Observable<BaseResponse<BaseListResponse<BankCardBean>>> getBankCradList(@Query("page_index") String page_index, @Query("page_size") String page_size);

    /**
     * 获取消息详情
     *
     * @param id
     * @return
     */
    @GET("v1/app/MessageDetail")
    Observable<BaseResponse<NoticeBean>> getNoticeDetails(@Query("id") String id);

    /**
     * 添加银行卡
     *
     * @param body
     * @return
     */
    @FormUrlEncoded
    @POST("v1/app/BankCard")
    Observable<BaseResponse<Boolean>> addBankCard(@FieldMap Map<String, Object> body);

    /**
     * 删除银行卡
     *
     * @param id
     * @return
     */
    @DELETE("v1/app/BankCard/{id}")
    Observable<BaseResponse<Boolean>> deleteBankCard(@Path("id") String id);

    /**
     * 获取银行卡对应的开户银行
     *
     * @param card
     * @return
     */
    @GET("v1/app/BankName/{card}")
    Observable<BaseResponse<String>> getBankName(@Path("card") String card);

    /**
     * 获取主页广告
     *
     * @return
     */
    @GET("v1/app/Banner")
    Observable<BaseResponse<List<BannerBean>>> getBannerList();

    /**
     * 根据广告id获取广告内容
     *
     * @param id 广告id
     * @return
     */
    @GET("v1/app/Banner/{id}")
    Observable<BaseResponse<BannerBean>> getBannerDetails(@Path("id") String id);


    /**
     * 根据运单id获取运单详情
     *
     * @param id 运单id
     * @return
     */
    @GET("v1/app/Order/{id}")
    Observable<BaseResponse<OrderBean>> getOrderDetails(@Path("id") String id);

    /**
     * 用户取消运单
     *
     * @param id 运单id
     * @return
     */
    @FormUrlEncoded
    @POST("v1/app/OrderCancel")
    Observable<BaseResponse<Boolean>> actionOrderCancel(@Field("id") String id);

    /**
     * 确认支付
     *
     * @param id           运单id
     * @param pay_type     alipay/wechat/balance
     * @param is_blend_pay 可选参数，仅1为混合支付，默认为0
     * @param body
     * @return
     */
    @FormUrlEncoded
    @POST("v1/app/OrderPay")
    Observable<BaseResponse<WxChatPayBean>> actionOrderPay(@Field("id") String id,
                                                           @Field("pay_type") String pay_type,
                                                           @Field("is_blend_pay") String is_blend_pay,
                                                           @Field("client_type") String body);

    /**
     * 获取运单列表
     *
     * @param page_index
     * @param page_size
     * @param status     15 运单状态
     * @return
     */
    @GET("v1/app/Order")
    Observable<BaseResponse<BaseListResponse<OrderBean>>> getOrderList(@Query("page_index") String page_index,
                                                                       @Query("page_size") String page_size,
                                                                       @Query("type") String type,
                                                                       @Query("status") String status);

    /**
     * 获取客服电话
     *
     * @return
     */
    @GET("v1/app/CustomerServicePhone")
    Observable<BaseResponse<String>> getCustomerServicePhone();

    /**
     * 获取消息未读数量
     *
     * @return
     */
    @GET("v1/app/MessageNum")
    Observable<BaseResponse<UnreadNumBean>> getUnreadNum();

    /**
     * 运单确认送达货物
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("v1/app/OrderConfirmTake")
    Observable<BaseResponse<Boolean>> actionConfirmTake(@Field("id") String id);

    /**
     * 运单评价
     *
     * @param body
     * @return
     */
    @POST("v1/app/OrderComment")
    Observable<BaseResponse<Boolean>> actionComment(@Body RequestBody body);

    /**
     * 获取司机报价列表
     *
     * @param id
     * @return
     */
    @GET("v1/app/AcceptOrder/{id}")
    Observable<BaseResponse<List<DriverBean>>> getApplyDriverList(@Path("id") String id);

    /**
     * 获取司机追踪数据
     *
     * @param id
     * @return
     */
    @GET("v1/app/OrderLogisticsSpeed/{id}")
    Observable<BaseResponse<OrderLogisticsSpeedBean>> getOrderLogisticsSpeed(@Path("id") String id);

    /**
     * 司机接单
     *
     * @return
     */
    @FormUrlEncoded
    @POST("v1/app/AcceptOrder")
    Observable<ResponseBody> actionAcceptOrder(@Field("id") String id,
                                              @Field("vehicle_id") String vehicle_id,
                                              @Field("price") String price);

    /**
     * 用户确认司机接单
     *
     * @return
     */
    @FormUrlEncoded
    @POST("v1/app/UserConfirmAcceptOrder")
    Observable<BaseResponse<Boolean>> actionConfirmAcceptOrder(@Field("id") String id, @Field("driver_id") String driver_id);

    /**
     * 获取用户的优惠券数量
     *
     * @return
     */
    @GET("v1/app/UseCouponNum")
    Observable<BaseResponse<CouponNumResponse>> getCouponNum();

    /**
     * 为用户更换默认司机
     *
     * @return
     */
    @FormUrlEncoded
    @POST("v1/app/OrderUpdateDriver")
    Observable<BaseResponse<Boolean>> actionUpdateDriver(@Field("id") String id, @Field("driver_id") String driver_id);

    /**
     * 修改运单基础价格
     *
     * @return
     */
    @FormUrlEncoded
    @POST("v1/app/OrderUpdateBasePrice")
    Observable<BaseResponse<Boolean>> actionUpdateBasePrice(@Field("id") String id, @Field("price") String price);

    /**
     * 运单重开
     *
     * @return
     */
    @FormUrlEncoded
    @POST("v1/app/OrderUpdateBasePrice")
    Observable<BaseResponse<Boolean>> ReOrderMoeny(@Field("id") String id, @Field("price") String price);

    /**
     * 提交司机位置
     *
     * @return
     */
    @FormUrlEncoded
    @PUT("v1/app/OrderDriverLocation")
    Observable<BaseResponse<Boolean>> submitLocation(@Field("longitude")String longitude, @Field("latitude") String latitude);

    /**
     * 交接货物码
     *
     * @return
     */
    @POST("v1/app/OrderConfirmDelivery")
    Observable<BaseResponse<Boolean>> actionConfirmDelivery(@Body RequestBody body);

    /**
     * 提交运单异常
     *
     * @return
     */
    @POST("v1/app/OrderExceptional")
    Observable<BaseResponse<Boolean>> actionSubmitOrderException(@Body RequestBody body);

    /**
     * 获取运单异常信息
     *
     * @return
     */
    @GET("v1/app/OrderExceptional/{id}")
    Observable<BaseResponse<CommentBean>> getOrderException(@Path("id") String id);

    /**
     * 获取运单评论（服务评论）
     *
     * @return
     */
    @GET("v1/app/OrderComment/{id}")
    Observable<BaseResponse<OrderCommentBean>> getOrderComment(@Path("id") String id);

    /**
     * 获取司机接单保证金
     *
     * @return
     */
    @GET("v1/app/DriverDeposit")
    Observable<BaseResponse<String>> getBondPrice(@Query("delivery_type") int delivery_type);

    /**
     * 获取司机账单
     *
     * @return
     */
    @GET("v1/app/Bill")
    Observable<BaseResponse<BaseListResponse<BillInfoBean>>> getBillInfo(@Query("page_size") String page_size,
                                                                         @Query("page_index") String page_index,
                                                                         @Query("type") String type,
                                                                         @Query("start_time") String start_time,
                                                                         @Query("end_time") String end_time);

    /**
     * 司机提现
     *
     * @return
     */
    @FormUrlEncoded
    @POST("v1/app/Cashout")
    Observable<BaseResponse<Boolean>> actionCashout(@Field("card_id") String card_id,
                                                    @Field("money") String money,
                                                    @Field("sms_code") String sms_code);

    /**
     * 提交司机接单保证金
     *
     * @return
     */
    @FormUrlEncoded
    @POST("v1/app/DriverDeposit")
    Observable<BaseResponse<WxChatPayBean>> actionDriverDepositPay(@Field("delivery_type") int delivery_type,
                                                                   @Field("pay_type") String pay_type,
                                                                   @Field("client_type") String client_type);

    /**
     * 获取推广好友列表
     *
     * @return
     */
    @GET("v1/app/InviteFriend")
    Observable<BaseResponse<BaseListResponse<FriendBean>>> getFriendList(@Query("page_size") String page_size,
                                                                         @Query("page_index") String page_index);

    /**
     * 提交发票
     *
     * @return
     */
    @POST("v1/app/OrderInvoiceApply")
    Observable<BaseResponse<Boolean>> actionInvoiceApply(@Body RequestBody body);

    /**
     * 根据Id获取抢单详情
     *
     * @param id 运单id
     * @return
     */
    @GET("v1/app/LookingGoods/{id}")
    Observable<BaseResponse<OrderBean>> getLookingGoodsDetails(@Path("id") String id);

    /**
     * 获取司机订单列表
     *
     * @param map
     * @return
     */
    @GET("v1/app/LookingGoods")
    Observable<BaseResponse<BaseListResponse<OrderBean>>> getLookingGoods(@QueryMap Map<String, Object> map);

    /**
     * 获取发展司机引导
     *
     * @return
     */
    @GET("v1/app/OrderGuide")
    Observable<BaseResponse<List<FindOrderGiodeBean>>> getOrderGuide();

    /**
     * 获取城市订单总数
     *
     * @return
     */
    @GET("v1/app/GetCityOrderCount")
    Observable<BaseResponse<BaseListResponse<CityOrderCountBean>>> getCityOrderCount(@QueryMap Map<String, Object> map);

    /**
     * 获取省份订单总数
     *
     * @return
     */
    @GET("v1/app/GetProvinceOrderCount")
    Observable<BaseResponse<BaseListResponse<ProvinceOrderCountBean>>> getProvinceOrderCount(@QueryMap Map<String, Object> map);

    /**
     * 获取市场价格
     *
     * @param body
     * @return
     */
    @POST("v1/app/CalculationOrderPrice")
    Observable<BaseResponse<PriceForecastBean>> actionPriceForecast(@Body RequestBody body);


    /**
     * 获取用户的车型信息
     *
     * @return
     */
    @GET("v1/app/VehicleInfo")
    Observable<BaseResponse<VehicleInfoBean>> getVehicleInfo();


    /**
     * 获取我的车辆列表
     *
     * @return
     */
    @GET("v1/app/DriverVehicle")
    Observable<BaseResponse<BaseListResponse<VechicleBean>>> getMyVehicleList(@Query("page_index") String page_index,@Query("page_size") String page_size);


    /**
     * 添加我的车辆
     *
     * @return
     */
    @POST("v1/app/DriverVehicle")
    Observable<BaseResponse<Boolean>> addMyVehicle(@Body RequestBody body);


    /**
     * 删除我的车辆
     *
     * @return
     */
    @DELETE("v1/app/DriverVehicle/{id}")
    Observable<BaseResponse<Boolean>> deleteMyVehicle(@Path("id") String id);


    /**
     * 获取司机数据统计
     *
     * @return
     */
    @GET("v1/app/DriverOrderNum")
    Observable<BaseResponse<DriverOrderNumBean>> getDriverOrderNum();

    /**
     * 获取首张银行卡
     *
     * @return
     */
    @GET("v1/app/FirstCard")
    Observable<BaseResponse<BankCardBean>> getFirstCard();

    /**
     * 获取优惠券列表
     *
     * @param type
     * @param page_index
     * @param page_size
     * @return
     */
    @GET("v1/app/coupon")
    Observable<BaseResponse<BaseListResponse<CouponBean>>> getCouponList(@Query("type") int type,
                                                                         @Query("page_index") int page_index,
                                                                         @Query("page_size") int page_size);


    /**
     * 搜索附近的订单
     *
     * @param start_city 城市码
     * @param end_city   城市码
     * @return
     */
    @GET("v1/app/CheckUserTimeOut")
    Observable<BaseResponse<CheckTimeOutBean>> checkUserTimeOut(@Query("start_city") String start_city, @Query("end_city") String end_city);

    /**
     * 获取附加服务列表
     *
     * @param type
     * @return
     */
    @GET("v1/app/AddedService")
    Observable<BaseResponse<List<AddedServiceBean>>> getAddedServiceList(@Query("type") String type);

    /**
     * @param start_city 出发城市
     * @param end_city   到达城市
     */
    @GET("v1/app/CheckUserTimeOut/end")
    Observable<BaseResponse<Boolean>> exitSearchOrder(@Query("start_city") String start_city, @Query("end_city") String end_city);

    /**
     * 获取抢单筛选信息
     */
    @GET("v1/app/LookingGoodsSearch")
    Observable<BaseResponse<OrderSearchBean>> getLookingGoodsSearch();


    /**
     * 绑定jpush信息到服务器
     *
     * @return
     */
    @FormUrlEncoded
    @POST("v1/app/Jpush")
    Observable<BaseResponse<Boolean>> updataJpushId(@Field("registration_id") String jpushId);


    /**
     * 获取货物包装类型
     *
     * @return
     */
    @GET("/v1/app/PackType")
    Observable<BaseResponse<List<GoodsPackingBean>>> getGoodsPackings();

    /**
     * 获取计算分摊费用的比例
     *
     * @return
     */
    @GET("v1/app/CostProportion")
    Observable<BaseResponse<CostProportionBean>> getServiceCharge(@Query("delivery_type") String delivery_type);

    /**
     * 消息标记已读
     *
     * @param id 消息id
     * @return
     */
    @PUT("v1/app/Message/{id}")
    Observable<BaseResponse<Boolean>> actionReadNotice(@Path("id") String id);

    /**
     * 修改运单
     *
     * @param id   运单id
     * @param body SubmitOrderBean 的 JSON
     * @return
     */
    @PUT("v1/app/Order/{id}")
    Observable<BaseResponse<Boolean>> editOrder(@Path("id") String id, @Body RequestBody body);

}
