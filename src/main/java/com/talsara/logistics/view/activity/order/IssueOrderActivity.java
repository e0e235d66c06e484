/*
 * Collects the details of a new delivery order, shows a price estimate, and submits the order
 * through the presenter. Sender and receiver addresses, goods info and vehicle info arrive through
 * EventBus subscribers or onActivityResult and are kept in fields. Coupon choice, added services,
 * declared value and those selections each call actionPriceForecast. That call waits one second
 * and then sends a forecast request; its result fills the price text and the price details dialog.
 * Pressing the issue button checks the required fields and opens that dialog, whose confirm button
 * leads to a notice dialog and then to submit.
 */
package com.talsara.logistics.view.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.talsara.logistics.R;
import com.talsara.logistics.bean.AddedServiceBean;
import com.talsara.logistics.bean.AddressBean;
import com.talsara.logistics.bean.CouponBean;
import com.talsara.logistics.bean.GoodsInfoBean;
import com.talsara.logistics.bean.GoodsPackingBean;
import com.talsara.logistics.bean.GoodsTypeBean;
import com.talsara.logistics.bean.OrderBean;
import com.talsara.logistics.bean.OrderLogisticsSpeedBean;
import com.talsara.logistics.bean.OrderSearchBean;
import com.talsara.logistics.bean.PremiumBean;
import com.talsara.logistics.bean.PriceForecastBean;
import com.talsara.logistics.bean.SubmitOrderBean;
import com.talsara.logistics.bean.VehicleInfoBean;
import com.talsara.logistics.bean.eventbus.EBSelectAddress;
import com.talsara.logistics.bean.params.PriceForecastParams;
import com.talsara.logistics.contract.OrderContact;
import com.talsara.logistics.contract.presenter.OrderPresenter;
import com.talsara.logistics.databinding.ActivityIssueOrderBinding;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.utils.CommonUtils;
import com.talsara.logistics.view.Navigator;
import com.talsara.logistics.view.activity.address.AddAddressActivity;
import com.talsara.logistics.view.activity.address.AddressBookActivity;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;
import com.talsara.logistics.view.widget.MaxTextLengthFilter;
import com.talsara.logistics.view.widget.dialog.AddedValueServiceDialog;
import com.talsara.logistics.view.widget.dialog.CouponDialog;
import com.talsara.logistics.view.widget.dialog.LoadingDialog;
import com.talsara.logistics.view.widget.dialog.OrderPriceDetailsDialog;
import com.talsara.logistics.view.widget.dialog.TextDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 下单
 */
public class IssueOrderActivity extends BaseMvpActivity<OrderContact.IOrderView, OrderPresenter<OrderContact.IOrderView>>
        implements View.OnClickListener, OrderContact.IOrderView {

    ActivityIssueOrderBinding binding;
    /**
     * Payment method: 0 means pay now and 1 means pay on arrival. It starts at 0 and is sent as
     * the settlement_type string.
     */
    private int nmPayMethod;
    /**
     * Read from the launch intent and 0 when absent. Type 0 hides the vehicle row and shows the
     * price and coupon; any other value hides the price and coupon. Type 1 also requires vehicle
     * info and skips debounced forecasts.
     */
    private int type;
    AddedValueServiceDialog addedValueServiceDialog;

    /**
     * Null until setAddedServiceList runs, so the added-service button knows whether the server
     * has answered yet.
     */
    private List<AddedServiceBean> addedServiceBeans;
    private CouponDialog couponDialog;
    private OrderPriceDetailsDialog orderPriceDetailsDialog;
    private LoadingDialog loadingDialog;
    /**
     * Selections stay null until the user picks them. The forecast runnable quietly skips when
     * addresses or goods are missing. submit reads them without checks and relies on the
     * issue-button validation having passed first.
     */
    private CouponBean mCouponData;
    private AddressBean deliverAddressBean;
    private AddressBean receiveAddressBean;
    private GoodsInfoBean goodsInfoBean;
    private VehicleInfoBean vehicleInfoBean;
    /**
     * Sent with every forecast and submit; this class never reassigns it.
     */
    private String stLogisticsType = "1";
    private String stRebatePrice;

    /**
     * Public so holders of this activity can set it. The value is sent unchanged in both forecast
     * params and the submit bean, and stays null until set.
     */
    public void setRebatePrice(String stRebatePrice) {
        this.stRebatePrice = stRebatePrice;
    }

    @Override
    public OrderPresenter<OrderContact.IOrderView> createPresenter() {
        return new OrderPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init touches views. type is read before init because init
        // branches on it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_issue_order);
        if (getIntent().getExtras() != null) {
            type = getIntent().getIntExtra("type", 0);
        }
        init();
        setListener();
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed forecast so the runnable cannot touch views or the presenter
        // after the activity is gone.
        mPriceForecastHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void getData() {
        // Fetches the coupon count and the added services for this delivery type, sent as a string
        // such as "0".
        mPresenter.getCouponNum(null);
        mPresenter.getAddedService(null, type + "");
    }

    private void setListener() {
        binding.tvPayMethodNow.setOnClickListener(this);
        binding.tvPayMethodArrival.setOnClickListener(this);
        binding.deliverAddressLayout.setOnClickListener(this);
        binding.receiveAddressLayout.setOnClickListener(this);
        binding.btnStartAddressBook.setOnClickListener(this);
        binding.btnEndAddressBook.setOnClickListener(this);
        binding.btnCoupon.setOnClickListener(this);
        binding.btnGoodsInfo.setOnClickListener(this);
        binding.carInfoLayout.setOnClickListener(this);
        binding.btnAddedValueService.setOnClickListener(this);
        binding.btnIssueOrder.setOnClickListener(this);
        binding.btnGoBack.setOnClickListener(this);
        binding.btnDeclaredValue.setOnClickListener(this);
    }


    private void init() {
        initTitleBar(" ", getString(R.string.issue_order), null, this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setText("正在预估费用,请稍后");
        // Caps the declared-value input with MaxTextLengthFilter(7, ...), which carries a message
        // about the insured-value limit.
        binding.etDeclaredValue.setFilters(new InputFilter[]{new MaxTextLengthFilter(7, "超过保价价值上限")});
        // Only type 0 shows a live price and coupons. Other types estimate without the price row,
        // using the second estimate label.
        if (type == 0) {
            binding.carInfoLayout.setVisibility(View.GONE);
            binding.carInfoLine.setVisibility(View.GONE);
            binding.tvEstimateText.setText(getString(R.string.estimate));
            binding.priceLayout.setVisibility(View.VISIBLE);
        } else {
            binding.tvEstimateText.setText(getString(R.string.estimate2));
            binding.priceLayout.setVisibility(View.GONE);
            binding.btnCoupon.setVisibility(View.GONE);
        }

        addedValueServiceDialog = new AddedValueServiceDialog(this, new AddedValueServiceDialog.OnAddedValueServiceListener() {
            @Override
            public void clickSelect(List<AddedServiceBean> list) {
                // Joins the chosen service names with "、", so ["A", "B"] becomes "A、B". A null
                // list clears the label, and a new forecast is scheduled either way.
                String tmpStr = "";
                if (list != null) {
                    for (AddedServiceBean s : list) {
                        if (TextUtils.isEmpty(tmpStr)) tmpStr = s.getName();
                        else tmpStr += "、" + s.getName();
                    }
                }
                binding.tvAddedValueServices.setText(tmpStr);
                actionPriceForecast();
            }
        });
        couponDialog = new CouponDialog(this);
        couponDialog.setListener(new CouponDialog.OnSelectCouponListener() {
            @Override
            public void onCheckCoupon(CouponBean bean) {
                // A null coupon is ignored, keeping the previous choice and leaving the dialog
                // open.
                if (bean != null) {
                    mCouponData = bean;
                    binding.tvCouponNumber.setText(mCouponData.getCard_name());
                    couponDialog.dismiss();
                    actionPriceForecast();
                }
            }
        });
        // Built with type and a reference back to this activity. Its button is the last step
        // before ordering: it closes the details, shows the online-payment notice, and calls
        // submit only when that notice is confirmed.
        orderPriceDetailsDialog = new OrderPriceDetailsDialog(this, type);
        orderPriceDetailsDialog.setIssueOrderActivity(this);
        orderPriceDetailsDialog.setClick(view -> {
            orderPriceDetailsDialog.dismiss();
            TextDialog dialog = new TextDialog(this);
            dialog.setTextDialogListener(new TextDialog.TextDialogListener() {
                @Override
                public void isOkClick() {
                    dialog.dismiss();
                    submit();  //去下单
                }
            });
            dialog.showTitleText("系统提示", "所有订单资费请线上支付，司机不得向客户收任何费用");
        });
        binding.etDeclaredValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides the premium label as soon as the field is cleared, since afterTextChanged
                // requests no premium for empty text.
                if (s == null || s.toString().length() <= 0)
                    binding.tvDeclaredValueCompany.setVisibility(View.GONE);
                actionPriceForecast();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each non-empty edit asks for the premium of the current value, so typing "150"
                // sends requests for "1", "15" and "150".
                if (!TextUtils.isEmpty(binding.etDeclaredValue.getText().toString()))
                    mPresenter.getGoodsPremium(null, binding.etDeclaredValue.getText().toString());
            }
        });
    }

    /**
     * Builds the order from the current fields. The addresses and goods info must be non-null,
     * which the issue-button checks ensure before the confirm dialog can appear.
     */
    final void submit() {
        SubmitOrderBean bean = new SubmitOrderBean();
        bean.setDelivery_type(type + "");
        bean.setSettlement_type(nmPayMethod + "");
        bean.setAddress_start_id(deliverAddressBean.getId());
        bean.setAddress_end_id(receiveAddressBean.getId());
        bean.setAdded_service(addedValueServiceDialog.getValue());
        bean.setGoods_type(goodsInfoBean.getGoods_type() + "");
        bean.setPack_type(goodsInfoBean.getPackTypeIds());
        bean.setGoods_weight(goodsInfoBean.getGoods_weight() + "");
        bean.setGoods_volume(goodsInfoBean.getGoods_volume() + "");
        bean.setGoods_num(goodsInfoBean.getGoods_num() + "");
        bean.setGoods_image(goodsInfoBean.getGoods_image());
        bean.setRemark(goodsInfoBean.getRemark());
        if (mCouponData != null) bean.setCoupon_id(mCouponData.getId());
        // A blank or non-numeric value leaves price at 0, sent as "0.0"; "1500" is sent as
        // "1500.0".
        double price = 0;
        try {
            price = Double.parseDouble(binding.etDeclaredValue.getText().toString());
        } catch (Exception e) {
        }
        bean.setGoods_value(price + "");
        bean.setLogistics_type(stLogisticsType);

        // Only the first mode and the first length are sent. The model_number list is passed as a
        // whole, and each part is skipped when its list is empty.
        if (vehicleInfoBean != null) {
            if (vehicleInfoBean.getMode().size() > 0) bean.setVehicle_mode(vehicleInfoBean.getMode().get(0));
            if (vehicleInfoBean.getLength().size() > 0)
                bean.setVehicle_length(vehicleInfoBean.getLength().get(0));
            if (vehicleInfoBean.getModel_number().size() > 0)
                bean.setVehicle_model_number(vehicleInfoBean.getModel_number());
        }
        bean.setRebate_price(stRebatePrice);
        // The outcome comes back through actionSubmitOrderResult.
        mPresenter.submitOrder(mNetRequestPd, bean);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent mIntent;
        switch (v.getId()) {
            case R.id.tv_pay_method_now:    //立即支付
                // Selecting a payment method restyles both labels and pushes the choice into the
                // price details dialog so its breakdown matches.
                nmPayMethod = 0;
                binding.tvPayMethodNow.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_pay_label_blue));
                binding.tvPayMethodNow.setTextColor(ContextCompat.getColor(this, R.color.blue_text_color_shallow2));
                binding.tvPayMethodArrival.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_pay_label_gray));
                binding.tvPayMethodArrival.setTextColor(ContextCompat.getColor(this, R.color.gray_text_color));
                binding.tvPayType.setText(getString(R.string.payment_method_now1));
                orderPriceDetailsDialog.setPayMethod(nmPayMethod);
                break;
            case R.id.tv_pay_method_arrival: //到付
                nmPayMethod = 1;
                binding.tvPayMethodNow.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_pay_label_gray));
                binding.tvPayMethodNow.setTextColor(ContextCompat.getColor(this, R.color.gray_text_color));
                binding.tvPayMethodArrival.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_pay_label_blue));
                binding.tvPayMethodArrival.setTextColor(ContextCompat.getColor(this, R.color.blue_text_color_shallow2));
                binding.tvPayType.setText(getString(R.string.payment_method_now2));
                orderPriceDetailsDialog.setPayMethod(nmPayMethod);
                break;
            case R.id.deliver_address_layout:   //发货地址
                // Both address forms use request code 1002. The "type" extra (1 for sender, 2 for
                // receiver) comes back in the result and decides which field onActivityResult
                // fills.
                mIntent = new Intent(this, AddAddressActivity.class);
                mIntent.putExtra("type", 1);
                startActivityForResult(mIntent, 1002);
                break;
            case R.id.receive_address_layout:   //收货地址
                mIntent = new Intent(this, AddAddressActivity.class);
                mIntent.putExtra("type", 2);
                startActivityForResult(mIntent, 1002);
                break;
            case R.id.btn_start_address_book:   //从通讯录选取发货地址
                // Started without waiting for a result, so a picked address reaches this screen
                // only through the setAddress subscriber.
                mIntent = new Intent(this, AddressBookActivity.class);
                mIntent.putExtra("type", 1);
                mIntent.putExtra("isSelect", true);
                startActivity(mIntent);
                break;
            case R.id.btn_end_address_book:     //从通讯录选取收货地址
                mIntent = new Intent(this, AddressBookActivity.class);
                mIntent.putExtra("type", 2);
                mIntent.putExtra("isSelect", true);
                startActivity(mIntent);
                break;
            case R.id.btn_go_back:  //返回
                finish();
                break;
            case R.id.btn_coupon:   //优惠券
                // Requests the coupon list; the dialog is shown only when setCouponList reports
                // success.
                mPresenter.getCouponList(null, 0, 1, 10000);
                break;
            case R.id.btn_goods_info:   //物品信息
                // Passes the current goods info so the form can start from it. The new value
                // reaches this class only through the setGoodsInfo subscriber.
                mIntent = new Intent(this, GoodsInfoActivity.class);
                mIntent.putExtra("data", goodsInfoBean);
                mIntent.putExtra("type", type);
                startActivity(mIntent);
                break;
            case R.id.car_info_layout:  //  车辆信息
                mIntent = new Intent(this, CarInfoActivity.class);
                mIntent.putExtra("data", vehicleInfoBean);
                startActivity(mIntent);
                break;
            case R.id.btn_added_value_service:  //  增值服务
                // The list is stored even when the request failed, so this guard only catches the
                // case where no response has arrived yet.
                if (addedServiceBeans == null) {
                    showToast("暂未获取到数据，请稍后");
                    return;
                }
                addedValueServiceDialog.show();
                break;
            case R.id.btn_issue_order:  //下单
                // Checks run in order and stop at the first missing item, which is what makes the
                // unchecked reads in submit hold.
                if (deliverAddressBean == null) {
                    showToast("请选择发货地址");
                    return;
                }
                if (receiveAddressBean == null) {
                    showToast("请选择收货地址");
                    return;
                }
                if (goodsInfoBean == null) {
                    showToast("请选择物品信息");
                    return;
                }
                // Type 1 never schedules forecasts while editing, so one is posted immediately
                // here, with any pending copy removed first, to fill the dialog.
                if (type == 1) {
                    if (vehicleInfoBean == null) {
                        showToast("请选择车辆信息");
                        return;
                    }
                    mPriceForecastHandler.removeCallbacks(mPriceForecastRunable);
                    mPriceForecastHandler.post(mPriceForecastRunable);
                }
                orderPriceDetailsDialog.show();
                break;
            case R.id.btn_declared_value:   //保费
                Navigator.showArticleActivity(this, "5");
                break;
            default:
                break;
        }
    }

    /**
     * Bound to the main looper, so the runnable reads views and fields on the UI thread, the same
     * thread the subscribers write them on.
     */
    Handler mPriceForecastHandler = new Handler(Looper.getMainLooper());
    /**
     * Shared by the debounced path and the immediate type-1 path, so removeCallbacks on either
     * path cancels the other's pending run.
     */
    Runnable mPriceForecastRunable = new Runnable() {
        @Override
        public void run() {
            final PriceForecastParams params = new PriceForecastParams();
            params.setDelivery_type(type + "");
            // Without both addresses and goods info there is nothing to price, and no request is
            // sent.
            if (deliverAddressBean != null && receiveAddressBean != null) {
                params.setAddress_start_id(deliverAddressBean.getId());
                params.setAddress_end_id(receiveAddressBean.getId());
            } else {
                return;
            }
            if (goodsInfoBean == null) {
                return;
            }
            params.setGoods_type(goodsInfoBean.getGoods_type() + "");
            params.setGoods_weight(goodsInfoBean.getGoods_weight() + "");
            params.setGoods_volume(goodsInfoBean.getGoods_volume() + "");
            params.setPack_type(goodsInfoBean.getPackTypeIds());
            if (mCouponData != null) params.setCoupon_id(mCouponData.getId());
            params.setAdded_service(addedValueServiceDialog.getValue());
            double price = 0;
            try {
                price = Double.parseDouble(binding.etDeclaredValue.getText().toString());
            } catch (Exception e) {
            }
            params.setGoods_value(price + "");
            params.setLogistics_type(stLogisticsType);
            params.setRebate_price(stRebatePrice);
            // The loading dialog is handed to the presenter with the request; the result arrives
            // in actionPriceForecastResult.
            mPresenter.actionPriceForecast(loadingDialog, params);
        }
    };

    /**
     * Debounces forecasts. A change at 0 ms and another at 600 ms cancel the first post, and one
     * request runs at 1600 ms. Type 1 returns at once.
     */
    public void actionPriceForecast() {
        if (type == 1) return;
        mPriceForecastHandler.removeCallbacks(mPriceForecastRunable);
        mPriceForecastHandler.postDelayed(mPriceForecastRunable, 1000);
    }

    @Override
    public void setAddedServiceList(boolean result, List<AddedServiceBean> list, String errorCode, Object data) {
        addedServiceBeans = list;
        addedValueServiceDialog.setNewData(addedServiceBeans);
    }

    @Override
    public void setCouponNum(boolean result, int total, String errorCode, Object data) {
        // Skipped once a coupon is chosen, so a late count does not overwrite the coupon name; a
        // total of 3 shows "3张可用".
        if (result && mCouponData == null)
            binding.tvCouponNumber.setText(total + "张可用");
    }

    @Override
    public void setCouponList(boolean result, BaseListResponse<CouponBean> data, String errorCode, Object msg) {
        if (result) {
            couponDialog.setData(data.getData());
            couponDialog.show();
        }
    }

    @Override
    public void actionPriceForecastResult(boolean result, PriceForecastBean data, String errorCode, Object msg) {
        // Failed or empty forecasts leave the previous price and dialog data in place. The price
        // text is updated only for type 0, while the dialog always gets the data.
        if (!result || data == null) return;
        if (type == 0) binding.tvPrice.setText(data.getTotal_price());
        if (orderPriceDetailsDialog != null) orderPriceDetailsDialog.setData(data);
    }

    @Override
    public void actionSubmitOrderResult(boolean result, Object data, String errorCode, Object msg) {
        // Success only reveals the success layout; the screen stays open.
        if (!result) return;
        binding.orderSuccessLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setGoodsPremium(boolean result, PremiumBean data, String errorCode, Object msg) {
        if (!result) return;
        // Visibility follows the field at response time, so a premium that arrives after the field
        // was cleared stays hidden.
        if (TextUtils.isEmpty(binding.etDeclaredValue.getText().toString()))
            binding.tvDeclaredValueCompany.setVisibility(View.GONE);
        else binding.tvDeclaredValueCompany.setVisibility(View.VISIBLE);
        binding.tvDeclaredValueCompany.setText("[保费：" + data.getPrice() + "]");
    }

    /**
     * This and the empty callbacks below belong to the shared view contract and are not used by
     * this screen.
     */
    @Override
    public void setOrderDetails(boolean result, OrderBean data, String errorCode, Object msg) {
    }

    //地址，type 1 为发货地址，其余为收货地址
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAddress(EBSelectAddress event) {
        // Type 1 fills the sender, any other value the receiver. The sender line shows the contact
        // name and a desensitized phone; the receiver line shows getOwner_name.
        if (event.getType() == 1) {
            deliverAddressBean = event.getBean();
            binding.tvShipperInformation.setVisibility(View.GONE);
            binding.tvInputShipperInformation.setVisibility(View.GONE);
            binding.tvShipperInformationText.setVisibility(View.VISIBLE);
            binding.tvShipperInformationAddress.setVisibility(View.VISIBLE);
            binding.tvShipperInformationText.setText(deliverAddressBean.getContacts_name() +
                    "　　" + CommonUtils.phoneDesensitization(deliverAddressBean.getContacts_phone()));
            // Address parts are joined with no separator: province, city, district, then the
            // detailed address.
            binding.tvShipperInformationAddress.setText(deliverAddressBean.getProvince() +
                    deliverAddressBean.getCity() + deliverAddressBean.getDistrict() +
                    deliverAddressBean.getDetalied_address());
        } else {
            receiveAddressBean = event.getBean();
            binding.tvAddresseeInfo.setVisibility(View.GONE);
            binding.tvInputAddresseeInfo.setVisibility(View.GONE);
            binding.tvAddresseeInfoText.setVisibility(View.VISIBLE);
            binding.tvAddresseeAddressText.setVisibility(View.VISIBLE);
            binding.tvAddresseeInfoText.setText(receiveAddressBean.getOwner_name());
            binding.tvAddresseeAddressText.setText(receiveAddressBean.getProvince() +
                    receiveAddressBean.getCity() + receiveAddressBean.getDistrict() +
                    receiveAddressBean.getDetalied_address());
        }
        // Either address change re-prices, but the request is sent only once both addresses and
        // goods info are present.
        actionPriceForecast();
    }

    //物品信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setGoodsInfo(GoodsInfoBean bean) {
        goodsInfoBean = bean;
        // The label joins the type and packing text with "/".
        binding.tvGoodsInfo.setText(goodsInfoBean.getGoodsTypeText() + "/" + goodsInfoBean.getGoodsPackingText());
        actionPriceForecast();
    }

    //车辆信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setVehicleInfo(VehicleInfoBean bean) {
        // A null event clears the stored vehicle but returns before updating the label or
        // re-pricing.
        vehicleInfoBean = bean;
        if (vehicleInfoBean == null) return;
        // This local type shadows the field, so inside this method it holds the mode text, not the
        // delivery type.
        String type = CommonUtils.listToString(vehicleInfoBean.getMode());
        String length = CommonUtils.listToString(vehicleInfoBean.getLength());
        String modelNumber = CommonUtils.listToString(vehicleInfoBean.getModel_number());
        binding.tvVehicleInfo.setText(type + " " + length + " " + modelNumber);
        actionPriceForecast();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns are ignored, leaving any earlier address in place.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1002:
                //收发货地址
                if (data != null && data.getExtras() != null) {
                    // This local type is the address side (1 or 2) from the result, not the
                    // delivery type. The address is routed through setAddress so both paths share
                    // one update.
                    int type = data.getExtras().getInt("type");
                    AddressBean bean = data.getExtras().getParcelable("data");
                    setAddress(new EBSelectAddress(type, bean));
                }
                break;
        }
    }

    /**
     * Part of the shared view contract; this screen does not use packing lists.
     */
    @Override
    public void setGoodsPackingList(boolean result, List<GoodsPackingBean> beans, String errorCode, Object msg) {

    }

    @Override
    public void setGoodsTypeList(boolean result, List<GoodsTypeBean> beans, String errorCode, Object msg) {

    }

    @Override
    public void setOrderLogisticsSpeed(boolean result, OrderLogisticsSpeedBean data, String errorCode, Object msg) {

    }

    @Override
    public void invoiceApplyResult(boolean result, Object data, String errorCode, Object msg) {

    }

    @Override
    public void actionEditOrderResult(boolean result, Object data, String errorCode, Object msg) {

    }

    @Override
    public void setLookingGoods(boolean result, List<OrderBean> beans, String errorCode, Object msg) {

    }

    @Override
    public void setLookingGoodsDetails(boolean result, OrderBean data, String errorCode, Object msg) {

    }

    @Override
    public void setLookingGoodsSearch(boolean result, OrderSearchBean beans, String errorCode, Object msg) {

    }

    @Override
    public void setOrderList(boolean result, BaseListResponse<OrderBean> data, String errorCode, Object msg) {

    }

    /**
     * Location results are not handled on this screen.
     */
    @Override
    public void submitLocationResult(boolean result, Object data, String errorCode, Object msg) {

    }

}
