/*
 * Shows one logistics order and the action buttons allowed for its status and for the viewer's
 * userType. onCreate reads orderId and userType from the intent, or from a notice that overrides
 * them, then resets the buttons and fetches the order through the main OrderPresenter. The details
 * callbacks store the order in data, and setViewData fills the fields and calls setViewState to
 * pick the buttons. Clicks open dialogs or other screens, or call the action presenters. A
 * successful action, or RESULT_OK from a child screen, sets this screen's result to RESULT_OK and
 * usually reloads. The state shared across calls is data, userType and orderId.
 */
package com.talsara.logistics.view.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.talsara.logistics.R;
import com.talsara.logistics.application.ActivityStackManager;
import com.talsara.logistics.application.AppCurrentUser;
import com.talsara.logistics.application.GymooApplication;
import com.talsara.logistics.bean.AddedServiceBean;
import com.talsara.logistics.bean.ArticleBean;
import com.talsara.logistics.bean.BannerBean;
import com.talsara.logistics.bean.CommentBean;
import com.talsara.logistics.bean.CostProportionBean;
import com.talsara.logistics.bean.CouponBean;
import com.talsara.logistics.bean.DriverBean;
import com.talsara.logistics.bean.DriverOrderNumBean;
import com.talsara.logistics.bean.FindOrderGiodeBean;
import com.talsara.logistics.bean.GoodsInfoBean;
import com.talsara.logistics.bean.GoodsPackingBean;
import com.talsara.logistics.bean.GoodsTypeBean;
import com.talsara.logistics.bean.NoticeBean;
import com.talsara.logistics.bean.OrderBean;
import com.talsara.logistics.bean.OrderCommentBean;
import com.talsara.logistics.bean.OrderLogisticsSpeedBean;
import com.talsara.logistics.bean.OrderSearchBean;
import com.talsara.logistics.bean.OssBean;
import com.talsara.logistics.bean.PictureBean;
import com.talsara.logistics.bean.PremiumBean;
import com.talsara.logistics.bean.PriceForecastBean;
import com.talsara.logistics.bean.RegionListBean;
import com.talsara.logistics.bean.SubmitOrderBean;
import com.talsara.logistics.bean.UnreadNumBean;
import com.talsara.logistics.bean.VechicleBean;
import com.talsara.logistics.bean.eventbus.EBCarpoolingSearchOrder;
import com.talsara.logistics.bean.eventbus.EBSelectCar;
import com.talsara.logistics.contract.CommonContact;
import com.talsara.logistics.contract.LookingGoodsContact;
import com.talsara.logistics.contract.NoticeContact;
import com.talsara.logistics.contract.OrderActionContact;
import com.talsara.logistics.contract.OrderContact;
import com.talsara.logistics.contract.presenter.CommonPresenter;
import com.talsara.logistics.contract.presenter.LookingGoodsPresenter;
import com.talsara.logistics.contract.presenter.NoticePresenter;
import com.talsara.logistics.contract.presenter.OrderActionPresenter;
import com.talsara.logistics.contract.presenter.OrderPresenter;
import com.talsara.logistics.databinding.ActivityOrderDetailsBinding;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.utils.DisplayUtil;
import com.talsara.logistics.utils.ImageLoadUtils;
import com.talsara.logistics.utils.MapUtils;
import com.talsara.logistics.view.activity.MainActivity;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;
import com.talsara.logistics.view.activity.common.GalleryImageActivity;
import com.talsara.logistics.view.activity.look.ConfirmToActivity;
import com.talsara.logistics.view.activity.look.HitnDriverCertificationActivity;
import com.talsara.logistics.view.activity.pay.PayActivity;
import com.talsara.logistics.view.activity.user.LoginActivity;
import com.talsara.logistics.view.widget.GridEnclosureView;
import com.talsara.logistics.view.widget.RoundCornerImageView;
import com.talsara.logistics.view.widget.dialog.BiddingDialog;
import com.talsara.logistics.view.widget.dialog.ConfirmDialog;
import com.talsara.logistics.view.widget.dialog.ReMoneyDialog;
import com.talsara.logistics.view.widget.dialog.ServiceTelephoneDialog;
import com.talsara.logistics.view.widget.dialog.TelDialog;
import com.talsara.logistics.view.widget.dialog.TextDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One activity implements five presenter view interfaces, so each of the five presenters created
 * in createPresenter calls back into it. Callbacks this screen does not use are left empty.
 */
public class OrderDetailsActivity extends BaseMvpActivity<OrderContact.IOrderView, OrderPresenter<OrderContact.IOrderView>> implements OrderContact.IOrderView, OrderActionContact.IOrderActionView, LookingGoodsContact.ILookingOrderView, NoticeContact.INoticeView, CommonContact.CommonView {
    ActivityOrderDetailsBinding binding;
    public static final int requestCode = 10030;

    private OrderActionPresenter mOrderActionPresenter;
    private CommonPresenter<CommonContact.CommonView> commonPresenter;
    private LookingGoodsPresenter mLookingGoodsPresenter;
    private NoticePresenter mNoticePresenter;
    private OrderBean data;
    private BiddingDialog biddingDialog;

    /**
     * 用户类型
     */
    private int userType;
    private String orderId;

    /**
     * 订单状态：0待接单 1待收货 2运输中 3待支付，4已完成，5已取消  6 异常
     */
    private int orderState = -1; // -1未创建状态
    /**
     * Pixel width given to every action button, computed once in onCreate from the screen width.
     */
    private int nmButtonWidth;

    // 订单状态描述
    private String[] orderStateText = {
            "待接单", "待收货", "运输中", "待支付", "已完成", "已取消", "异常",
    };

    /**
     * The notice this screen was opened from, if any; readExtras uses it to override userType and
     * orderId.
     */
    private NoticeBean noticeBean;

    @Override
    public OrderPresenter<OrderContact.IOrderView> createPresenter() {
        // Each extra presenter is attached to this activity so its results come back through the
        // interface methods below. The returned OrderPresenter is the main presenter that getData
        // and editOrderGoodsInfo use as mPresenter.
        mOrderActionPresenter = new OrderActionPresenter();
        mOrderActionPresenter.attach(OrderDetailsActivity.this);
        mLookingGoodsPresenter = new LookingGoodsPresenter();
        mLookingGoodsPresenter.attach(OrderDetailsActivity.this);
        mNoticePresenter = new NoticePresenter();
        mNoticePresenter.attach(OrderDetailsActivity.this);
        commonPresenter = new CommonPresenter();
        commonPresenter.attach(this);
        return new OrderPresenter();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOrderActionPresenter != null) {
            mOrderActionPresenter.detach();
        }
        if (mLookingGoodsPresenter != null) {
            mLookingGoodsPresenter.detach();
        }
        if (mNoticePresenter != null) {
            mNoticePresenter.detach();
        }
        if (commonPresenter != null) {
            commonPresenter.detach();
        }
        // When no MainActivity is on the stack, one is started so that leaving this screen does
        // not close the app's last screen.
        if (!ActivityStackManager.getInstance().checkActivity(MainActivity.class)) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    protected void getData() {
        // userType 1 loads the order through the looking-goods endpoint and any other value
        // through the normal details endpoint. Both answers arrive in callbacks that store data
        // and call setViewData.
        if (userType == 1) {
            mPresenter.getLookingGoodsDetails(mNetRequestPd, orderId);
        } else {
            mPresenter.getOrderDetails(mNetRequestPd, orderId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar transparent with dark icons and lets content draw under it;
        // initView then clears the title bar background so the page shows through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // readExtras must run before getData, because getData reads the userType and orderId it
        // sets, and readExtras uses mNoticePresenter, which createPresenter builds.
        readExtras();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_details);
        int margin = this.getResources().getDimensionPixelSize(R.dimen.dp_10);
        // Four buttons and five dp_10 gaps fill the screen width. With a 1080 px screen and a 30
        // px margin this gives (1080 - 150) / 4 = 232 px per button.
        nmButtonWidth = (DisplayUtil.getScreenWidth(this) - margin * 5) / 4;


        initTitleBar(" ", getString(R.string.order_details), null, this);
        fillStateBar();
        initView();
        initDialog();
        setListener();
        // Called last, so the binding, the listeners and biddingDialog all exist before any detail
        // callback can touch them.
        getData();
    }

    /**
     * 初始化弹窗
     */
    private void initDialog() {
        // When the shared fee proportion is not loaded yet, it is requested here and
        // setServiceCharge passes it to the dialog later; until then the dialog is built with a
        // null proportion.
        if (GymooApplication.costProportionCompleteBean == null) {
            commonPresenter.getServiceCharge(1);
        }
        // A bid sends the chosen vehicle id and price to actionAcceptOrder, and the answer arrives
        // in acceptOrderResult. A bid made before the order has loaded is dropped.
        biddingDialog = new BiddingDialog(this, GymooApplication.costProportionCompleteBean, new BiddingDialog.OnBiddingListener() {
            @Override
            public void onBiddingSubmit(VechicleBean vechicleBean, String price) {
                if (data == null) {
                    return;
                }
                mLookingGoodsPresenter.actionAcceptOrder(mNetRequestPd, data.getUuid(), vechicleBean.getId(), price);
            }
        });

    }

    private void initView() {
        RelativeLayout titleBar = this.findViewById(R.id.titleBar);
        titleBar.setBackgroundResource(R.color.transparent);
        // Button sizes are set before setViewState, which runs with data still null here and so
        // only hides every button.
        initButtonSize();
        setViewState();

    }

    private void initButtonSize() {
        setButtonSize(binding.btnContactCustomerService);
        setButtonSize(binding.btnContactCustomer);
        setButtonSize(binding.btnReceivingOrders);
        setButtonSize(binding.btnCancelOrder);
        setButtonSize(binding.btnReMoney);
        setButtonSize(binding.btnDriverList);
        setButtonSize(binding.btnConfirm);
        setButtonSize(binding.btnReDriver);
        setButtonSize(binding.btnContactDriver);
        setButtonSize(binding.btnViewLogistics);
        setButtonSize(binding.btnConfirmTo);
        setButtonSize(binding.btnBehalfPay);
        setButtonSize(binding.btnConfirmPay);
        setButtonSize(binding.btnSubmitError);
        setButtonSize(binding.btnComment);
        setButtonSize(binding.btnResult);

    }

    /**
     * The cast requires each button to sit directly in a LinearLayout. The params object is
     * changed in place without setLayoutParams, which works because this runs in onCreate before
     * the first layout pass.
     */
    private void setButtonSize(TextView textView) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        linearParams.width = nmButtonWidth;
    }


    /**
     * Every action button is first hidden and otherLayout shown, so a reload after a status change
     * leaves no button from the old status. With no data loaded it stops after this reset.
     */
    private void setViewState() {

        binding.otherLayout.setVisibility(View.VISIBLE);
        binding.btnContactCustomerService.setVisibility(View.GONE);
        binding.btnContactCustomer.setVisibility(View.GONE);
        binding.btnReceivingOrders.setVisibility(View.GONE);
        binding.btnCancelOrder.setVisibility(View.GONE);
        binding.btnReMoney.setVisibility(View.GONE);
        binding.btnDriverList.setVisibility(View.GONE);
        binding.btnConfirm.setVisibility(View.GONE);
        binding.btnReDriver.setVisibility(View.GONE);
        binding.btnContactDriver.setVisibility(View.GONE);
        binding.btnViewLogistics.setVisibility(View.GONE);
        binding.btnConfirmTo.setVisibility(View.GONE);
        binding.btnBehalfPay.setVisibility(View.GONE);
        binding.btnConfirmPay.setVisibility(View.GONE);
        binding.btnSubmitError.setVisibility(View.GONE);
        binding.btnComment.setVisibility(View.GONE);
        binding.btnResult.setVisibility(View.GONE); //处理结果
        binding.tvInvoiceStatus.setVisibility(View.GONE);
        binding.btnEditOrder.setVisibility(View.GONE);

        if (data == null) {
            return;
        }

        orderState = data.getStatus();
        // The status is used directly as an index into orderStateText; for example status 3 picks
        // the fourth label.
        binding.tvState.setText(orderStateText[orderState]);
        // Orders with delivery_type 1 at status 0 or below get the bidding label instead. The
        // userType 1 branch in case 0 sets the plain label back, so only other viewers see the
        // bidding label.
        if (orderState <= 0 && data.getDelivery_type() == 1) {
            binding.tvState.setText("竞标中");
        }


        switch (orderState) {
            case 0: //待接单
                // userType 1 sees contact and accept buttons. userType 2 also gets
                // contact-customer and price-change buttons. Any other userType gets the driver
                // list only for delivery_type 1 orders.
                if (userType == 1) {
                    binding.tvState.setText(orderStateText[0]);
                    binding.btnContactCustomerService.setVisibility(View.VISIBLE);
                    binding.btnContactCustomer.setVisibility(View.VISIBLE);
                    binding.btnReceivingOrders.setVisibility(View.VISIBLE);
                    binding.otherLayout.setVisibility(View.GONE);
                } else {
                    binding.otherLayout.setVisibility(View.GONE);
                    binding.btnCancelOrder.setVisibility(View.VISIBLE);
                    binding.btnContactCustomerService.setVisibility(View.VISIBLE);
                    binding.btnEditOrder.setVisibility(View.VISIBLE);
                    // Inside this branch userType is never 1, so the else path covers every other
                    // value, including 0.
                    if (userType == 2) {
                        binding.btnContactCustomer.setVisibility(View.VISIBLE);
                        binding.btnReMoney.setVisibility(View.VISIBLE);
                    } else {
                        if (data.getDelivery_type() == 1) {
                            binding.btnDriverList.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case 1: // 待收货
                binding.btnCancelOrder.setVisibility(View.VISIBLE);
                binding.btnContactCustomerService.setVisibility(View.VISIBLE);

                if (userType == 2) {
                    binding.btnContactCustomer.setVisibility(View.VISIBLE);
                    binding.btnConfirm.setVisibility(View.VISIBLE);
                } else {
                    binding.btnReDriver.setVisibility(View.VISIBLE);
                    binding.btnEditOrder.setVisibility(View.VISIBLE);
                    binding.btnContactDriver.setVisibility(View.VISIBLE);
                }

                break;
            case 2: // 运输中
                binding.btnContactCustomerService.setVisibility(View.VISIBLE);
                // The gray style is applied for every userType but only shows for non-2 viewers,
                // who get the button below. setViewState never resets styles, so the gray stays
                // after a reload.
                setButtonStyleGray(binding.btnContactDriver);
                binding.btnViewLogistics.setVisibility(View.VISIBLE);
                if (userType == 2) {
                    binding.btnContactCustomer.setVisibility(View.VISIBLE);
                    binding.btnConfirmTo.setVisibility(View.VISIBLE);
                } else {
                    binding.btnContactDriver.setVisibility(View.VISIBLE);
                }
                break;
            case 3: // 待支付
                binding.btnContactCustomerService.setVisibility(View.VISIBLE);
                binding.btnViewLogistics.setVisibility(View.VISIBLE);
                if (userType == 2) {
                    binding.btnContactCustomer.setVisibility(View.VISIBLE);
                    binding.btnBehalfPay.setVisibility(View.VISIBLE);
                } else {
                    setButtonStyleGray(binding.btnContactDriver);
                    binding.btnContactDriver.setVisibility(View.VISIBLE);
                    binding.btnConfirmPay.setVisibility(View.VISIBLE);
                }
                break;
            case 4: // 已完成
                binding.btnContactCustomerService.setVisibility(View.VISIBLE);
                binding.btnViewLogistics.setVisibility(View.VISIBLE);
                binding.btnSubmitError.setVisibility(View.VISIBLE);
                // These two layouts are not in the reset list at the top, so once shown they stay
                // visible on later reloads.
                binding.logisticsReceiptLayout.setVisibility(View.VISIBLE);
                binding.electronicSignatureLayout.setVisibility(View.VISIBLE);
                if (userType == 2) {
                    binding.btnContactCustomer.setVisibility(View.VISIBLE);
                    binding.btnComment.setVisibility(View.GONE);
                } else {
                    binding.btnComment.setVisibility(View.VISIBLE);
                    binding.btnContactCustomer.setVisibility(View.GONE);
                }

                // The invoice label gets its click listener here, not in setListener, so it
                // responds only on completed orders with isPayInvoice. A status other than "0",
                // "1" or "2" keeps the layout's default text.
                if (data.isPayInvoice()) {
                    binding.tvInvoiceStatus.setOnClickListener(this);
                    binding.tvInvoiceStatus.setVisibility(View.VISIBLE);
                    if (TextUtils.equals(data.getInvoice_status(), "0")) {
                        binding.tvInvoiceStatus.setText("申请开票");
                    } else if (TextUtils.equals(data.getInvoice_status(), "1")) {
                        binding.tvInvoiceStatus.setText("发票申请中");
                    } else if (TextUtils.equals(data.getInvoice_status(), "2")) {
                        binding.tvInvoiceStatus.setText("查看发票");
                    }
                }

                binding.logisticsReceiptPicture.setSpanCount(3);
                binding.electronicSignaturePicture.setSpanCount(3);
                binding.logisticsReceiptPicture.setEdit(false);
                binding.electronicSignaturePicture.setEdit(false);
                // Each delivery photo path becomes a PictureBean for the read-only three-column
                // grid; a null list gives an empty grid.
                List<PictureBean> beans = new ArrayList<>();
                if (data.getConfirm_delivery_image() != null) {
                    for (String mPath : data.getConfirm_delivery_image()) {
                        PictureBean customerServiceRecordsBean = new PictureBean();
                        customerServiceRecordsBean.setImage_path(mPath);
                        beans.add(customerServiceRecordsBean);
                    }
                }
                binding.logisticsReceiptPicture.setData(beans);

                List<PictureBean> beans2 = new ArrayList<>();
                if (data.getConfirm_delivery_sign() != null) {
                    PictureBean customerServiceRecordsBean2 = new PictureBean();
                    customerServiceRecordsBean2.setImage_path(data.getConfirm_delivery_sign());
                    beans2.add(customerServiceRecordsBean2);
                }
                binding.electronicSignaturePicture.setData(beans2);

                binding.logisticsReceiptPicture.setOnEnclosureListener(new GridEnclosureView.OnEnclosureListener() {
                    @Override
                    public void onAddFileClick() {
                    }

                    @Override
                    public void onFileItemClick(int position) {
                        // The gallery gets a one-based position, matching the other gallery calls
                        // in this screen.
                        GalleryImageActivity.startActivity(OrderDetailsActivity.this, data.getConfirm_delivery_image(), position + 1);
                    }

                    @Override
                    public void onRemoveItemViewClick(int adapterPosition) {
                    }
                });
                binding.electronicSignaturePicture.setOnEnclosureListener(new GridEnclosureView.OnEnclosureListener() {
                    @Override
                    public void onAddFileClick() {
                    }

                    @Override
                    public void onFileItemClick(int position) {
                        // The signature is a single path, so the gallery gets a one-element list.
                        List<String> mList = new ArrayList();
                        mList.add(data.getConfirm_delivery_sign());
                        GalleryImageActivity.startActivity(OrderDetailsActivity.this, mList, position + 1);
                    }

                    @Override
                    public void onRemoveItemViewClick(int adapterPosition) {
                    }
                });
                break;
            case 5: // 已取消
                binding.btnContactCustomerService.setVisibility(View.VISIBLE);
                break;
            case 6: // 异常
                binding.btnContactCustomerService.setVisibility(View.VISIBLE);
                // The result button shows only when the exception has been handled.
                if (data.isExceptionalDeal()) {
                    binding.btnResult.setVisibility(View.VISIBLE);
                } else {
                    binding.btnResult.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void setButtonStyleBlue() {
    }

    private void setButtonStyleGray(TextView tvContactDriver) {
        tvContactDriver.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_pay_label_gray));
        tvContactDriver.setTextColor(ContextCompat.getColor(this, R.color.gray_text_color));
    }

    private void setListener() {
        binding.btnContactDriver.setOnClickListener(this);
        binding.btnReDriver.setOnClickListener(this);
        binding.btnDriverList.setOnClickListener(this);
        binding.btnContactCustomerService.setOnClickListener(this);
        binding.btnContactCustomer.setOnClickListener(this);
        binding.btnViewLogistics.setOnClickListener(this);
        binding.btnResult.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        binding.btnCancelOrder.setOnClickListener(this);
        binding.btnComment.setOnClickListener(this);
        binding.btnConfirmPay.setOnClickListener(this);
        binding.btnBehalfPay.setOnClickListener(this);
        binding.btnReceivingOrders.setOnClickListener(this);
        binding.btnConfirmTo.setOnClickListener(this);
        binding.btnSubmitError.setOnClickListener(this);
        binding.btnReMoney.setOnClickListener(this);
        binding.btnEditOrder.setOnClickListener(this);
        binding.btnNavigation1.setOnClickListener(this);
        binding.btnNavigation2.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Until the details have loaded, every click handled below is ignored once the base class
        // has handled it.
        if (data == null) {
            return;
        }
        switch (view.getId()) {
            // The branches follow the same invoice codes used to label the view in setViewState.
            case R.id.tv_invoice_status:
                if (TextUtils.equals(data.getInvoice_status(), "0")) { // 申请开票
                    startActivityForResult(new Intent(this, ApplyInvoiceActivity.class).putExtra("orderId", orderId), ApplyInvoiceActivity.requestCode);
                } else if (TextUtils.equals(data.getInvoice_status(), "1")) { // 发票申请中
                    TextDialog textDialog = new TextDialog(this);
                    textDialog.showTitleText(getString(R.string.system_hint), "您的发票申请正在处理中，请您稍候。");
                } else if (TextUtils.equals(data.getInvoice_status(), "2")) { // 查看发票
                    startActivity(new Intent(this, SeeInvoiceActivity.class).putExtra("url", data.getInvoice_img()));
                }
                break;
            case R.id.btnSubmitError: // 提交异常
                // This result and the others below come back through onActivityResult, which
                // treats every request code the same way.
                startActivityForResult(new Intent(this, SubmitErrorActivity.class).putExtra("orderId", orderId), SubmitErrorActivity.requestCode);
                break;
            case R.id.btnBehalfPay: // 代付款
                PayActivity.startOrderPayActivity(this, data.getUuid(), data.getPrice(), userType);
                break;
            case R.id.btnViewLogistics:// 查看物流
                startActivity(new Intent(this, ViewLogisticsActivity.class).putExtra("orderId", orderId));
                break;
            case R.id.btnReceivingOrders://接单/竞价
                // delivery_type 1 orders open the bidding dialog. The dialog needs the shared fee
                // proportion, so the user is asked to retry while that value is still null. Other
                // orders are accepted directly after a confirmation, with no vehicle and no price.
                if (data.getDelivery_type() == 1) {
                    if (GymooApplication.costProportionCompleteBean == null) {
                        new TextDialog(this).showTitleText(getString(R.string.system_hint), "暂未获取到必要数据，请您稍候重试。");
                        return;
                    }
                    if (biddingDialog != null) {
                        biddingDialog.show();
                    }
                } else {
                    ConfirmDialog confirmDialog = new ConfirmDialog(this);
                    confirmDialog.setText(getString(R.string.system_hint), "您确定要接单吗",
                            getString(R.string.cancel), getString(R.string.confirm));
                    confirmDialog.setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialogListener() {
                        @Override
                        public void onBtnOneClick() {
                        }

                        @Override
                        public void onBtnTwoClick() {
                            mLookingGoodsPresenter.actionAcceptOrder(mNetRequestPd, data.getUuid(), null, null);
                        }
                    });
                    confirmDialog.show();
                }
                break;
            case R.id.btnDriverList: // 司机
                // The driver list is opened with type 0 to pick a driver and type 1 to reassign
                // one. Both use DriverListActivity.requestCode, and onActivityResult treats them the same way.
                startActivityForResult(new Intent(this, DriverListActivity.class).putExtra("orderId", orderId).putExtra("type", 0), DriverListActivity.requestCode);
                break;
            case R.id.btnReDriver: // 改派司机
                startActivityForResult(new Intent(this, DriverListActivity.class).putExtra("orderId", orderId).putExtra("type", 1), DriverListActivity.requestCode);
                break;
            case R.id.btnCancelOrder: // 取消订单
                ConfirmDialog confirmDialog = new ConfirmDialog(this);
                confirmDialog.setText("取消订单", "您确定要取消这笔订单吗", getString(R.string.cancel), getString(R.string.confirm));
                // Colors the dialog's second (confirm) button; confirming cancels the order by
                // uuid.
                confirmDialog.setBtnTwoColor(ContextCompat.getColor(this, R.color.blue_0066b2));
                confirmDialog.setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onBtnOneClick() {
                    }

                    @Override
                    public void onBtnTwoClick() {
                        mOrderActionPresenter.actionOrderCancel(mNetRequestPd, data.getUuid());
                    }
                });
                confirmDialog.show();
                break;
            case R.id.btnReMoney: // 改价
                if (data == null) {
                    showToast("抱歉，数据错误。");
                    return;
                }
                ReMoneyDialog reMoneyDialog = new ReMoneyDialog(this);
                reMoneyDialog.setTextDialogListener(new ReMoneyDialog.TextDialogListener() {
                    @Override
                    public void onReMoney(String money) {
                        // The new amount is sent with the current order, and the dialog is closed
                        // at once without waiting for the answer. actionReOrderMoenyResult sets
                        // RESULT_OK on success but does not reload.
                        mOrderActionPresenter.actionReOrderMoeny(mNetRequestPd, data.getUuid(), money, data);
                        reMoneyDialog.dismiss();
                    }
                });
                // The dialog opens with the current bidding price.
                reMoneyDialog.showTitleText(data.getBidding_price());
                break;
            case R.id.btnConfirm:// 确认收货
                ConfirmDialog confirmDialog2 = new ConfirmDialog(this);
                confirmDialog2.setText(getString(R.string.system_hint), "您确认已经收货吗", getString(R.string.cancel), getString(R.string.confirm));
                confirmDialog2.setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onBtnOneClick() {

                    }

                    @Override
                    public void onBtnTwoClick() {
                        mOrderActionPresenter.actionConfirmTake(mNetRequestPd, data.getUuid());
                    }
                });
                confirmDialog2.show();
                break;
            case R.id.btnConfirmTo: // 确认送达
                startActivityForResult(new Intent(this, ConfirmToActivity.class).putExtra("orderId", orderId), ConfirmToActivity.requestCode);
                break;
            case R.id.btnComment:  // 评论
                // An order that already has a comment opens the comment view; otherwise the whole
                // order goes to the comment form under request code 10013.
                if (data.isComment()) {
                    startActivityForResult(new Intent(this, ViewCommentActivity.class).putExtra("orderId", orderId), ViewCommentActivity.requestCode);
                } else {
                    startActivityForResult(new Intent(this, OrderCommentActivity.class).putExtra("data", data), 10013);
                }
                break;
            case R.id.btnConfirmPay: // 确认支付
                PayActivity.startOrderPayActivity(this, data.getUuid(), data.getPrice(), userType);
                break;
            case R.id.btnResult:  // 处理结果
                startActivity(new Intent(this, TreatmentResultsActivity.class).putExtra("orderId", orderId));
                break;
            case R.id.btnContactCustomerService: //联系客服
                new ServiceTelephoneDialog(this).show();
                break;
            case R.id.btnContactCustomer: // 联系客户
                // A logged-out user is sent to login first. A driver peer gets a dial dialog with
                // the sender phone. Otherwise is_driver_peers 0 or 3 opens certification, 1 shows
                // a pending-review toast, and any other value shows a data-error toast.
                if (!AppCurrentUser.getInstance().isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (AppCurrentUser.getInstance().getUserData().isDriverPeers()) {
                    new TelDialog(this, "联系客户", data.getStart_phone()).show();
                } else {
                    int is_driver_peers = AppCurrentUser.getInstance().getUserData().getIs_driver_peers();
                    if (is_driver_peers == 0 || is_driver_peers == 3) {
                        startActivity(new Intent(this, HitnDriverCertificationActivity.class));
                    } else if (is_driver_peers == 1) {
                        showToast("您暂时还未通过司机认证，正在加速审核中");
                    } else {
                        showToast("司机数据异常");
                    }
                }
                break;
            case R.id.btnContactDriver: // 联系司机
                // Orders with no assigned driver have no phone number to call, so the click does
                // nothing.
                if (data.getDriverInfo() == null) {
                    return;
                }
                new TelDialog(this, "联系司机", data.getDriverInfo().getPhone()).show();
                break;
            case R.id.btnEditOrder: // 编辑订单
                GoodsInfoBean goodsInfoBean = new GoodsInfoBean();
                // Parse failures are swallowed and leave the bean's defaults. Volume and weight
                // share one try, so a bad volume also leaves weight unset.
                try {
                    goodsInfoBean.setGoods_num(Integer.parseInt(data.getGoods_num()));
                } catch (Exception e) {
                }
                try {
                    goodsInfoBean.setGoods_volume(Double.parseDouble(data.getVolume()));
                    goodsInfoBean.setGoods_weight(Double.parseDouble(data.getWeight()));
                } catch (Exception e) {
                }
                goodsInfoBean.setRemark(data.getRemark());
                List<PictureBean> enclosureBeanList = new ArrayList<>();
                if (data.getImageurl() != null) {
                    for (String filePath : data.getImageurl()) {
                        PictureBean fileBean = new PictureBean();
                        fileBean.setImage_path(filePath);
                        enclosureBeanList.add(fileBean);
                    }
                }
                goodsInfoBean.setPictureBeans(enclosureBeanList);
                goodsInfoBean.setGoods_type(data.getGoods_type());
                List<GoodsPackingBean> packingType = new ArrayList<>();
                // Pack ids and pack names are paired by index, so getPack() must have at least as
                // many entries as getPack_type().
                if (data.getPack_type() != null) {
                    for (int i = 0; i < data.getPack_type().size(); i++) {
                        GoodsPackingBean goodsPackingBean = new GoodsPackingBean();
                        goodsPackingBean.setId(data.getPack_type().get(i));
                        goodsPackingBean.setName(data.getPack().get(i));
                        goodsPackingBean.setSelect(true);
                        packingType.add(goodsPackingBean);
                    }
                    goodsInfoBean.setPack_type(packingType);
                }
                // Started without a result code; the edited goods info comes back as an EventBus
                // event to editOrderGoodsInfo.
                startActivity(new Intent(this, EditGoodsInfoActivity.class).putExtra("data", goodsInfoBean));
                break;
            case R.id.btnNavigation1: // 导航1
                // Navigation uses the start coordinates and address here and the end ones for the
                // second button.
                MapUtils.goToNaviActivity(this, data.getStart_latitude(), data.getStart_longitude(), data.getStart());
                break;
            case R.id.btnNavigation2: // 导航2
                MapUtils.goToNaviActivity(this, data.getEnd_latitude(), data.getEnd_longitude(), data.getEnd());
                break;

        }
    }

    /**
     * Empty callbacks in this class belong to presenter interfaces this screen implements but does
     * not react to.
     */
    @Override
    public void actionConfirmAcceptOrderResult(boolean success, Object obj, String message, Object failObj) {

    }

    @Override
    public void actionConfirmDeliveryResult(boolean success, Object obj, String message, Object failObj) {

    }

    @Override
    public void actionConfirmTakeResult(boolean success, Object obj, String message, Object failObj) {
        // Only success is handled: the result is marked and the order reloaded so the buttons
        // follow the new status. A failure shows nothing here.
        if (success) {
            showToast("操作成功");
            setResult(RESULT_OK);
            getData();
        }
    }

    @Override
    public void actionOrderCancelResult(boolean success, Object obj, String message, Object failObj) {
        // A successful cancel reloads, and setViewState then shows only the customer-service
        // button for the cancelled status.
        if (success) {
            showToast("取消成功");
            setResult(RESULT_OK);
            getData();
        }
    }

    @Override
    public void actionReOrderMoenyResult(boolean success, Object obj, String message, Object failObj) {
        if (success) {
            setResult(RESULT_OK);
            showToast("修改成功");
        }
    }

    @Override
    public void actionCommentResult(boolean success, Object obj, String message, Object failObj) {

    }

    @Override
    public void setApplyDriverList(boolean success, List<DriverBean> list, String message, Object failObj) {

    }

    @Override
    public void submitFeedbackResult(boolean success, Object obj, String message, Object failObj) {

    }


    @Override
    public void setNoticeList(boolean success, BaseListResponse<NoticeBean> baseListResponse, String message, Object failObj) {

    }

    @Override
    public void setNoticeDetails(boolean success, NoticeBean data, String message, Object failObj) {

    }

    @Override
    public void actionSubmitOrderResult(boolean success, Object obj, String message, Object failObj) {

    }

    @Override
    public void actionPriceForecastResult(boolean success, PriceForecastBean data, String message, Object failObj) {

    }

    @Override
    public void actionSubmitOrderExceptionResult(boolean success, Object obj, String message, Object failObj) {

    }

    /**
     * Answers the editOrder call made in editOrderGoodsInfo; on success the order is reloaded to
     * show the new goods info.
     */
    @Override
    public void actionEditOrderResult(boolean success, Object obj, String message, Object failObj) {
        if (success) {
            showToast("操作成功");
            setResult(RESULT_OK);
            getData();
        }
    }

    @Override
    public void actionReadResult(boolean success, Object obj, String message, Object failObj) {

    }

    @Override
    public void actionUpdateDriverResult(boolean success, Object obj, String message, Object failObj) {

    }

    @Override
    public void setOrderException(boolean success, CommentBean data, String message, Object failObj) {

    }

    @Override
    public void setCustomerServicePhone(boolean success, String phone, String phone2, Object failObj) {

    }

    @Override
    public void setOssUrl(boolean success, OssBean ossBean, String message, Object failObj) {

    }

    @Override
    public void setOrderList(boolean success, BaseListResponse<OrderBean> baseListResponse, String message, Object failObj) {

    }

    @Override
    public void setGoodsTypeList(boolean success, List<GoodsTypeBean> mDataList, String failMessage, Object failObj) {

    }

    @Override
    public void setGoodsPackingList(boolean success, List<GoodsPackingBean> mDataList, String failMessage, Object failObj) {

    }

    @Override
    public void setAddedServiceList(boolean success, List<AddedServiceBean> mDataList, String failMessage, Object failObj) {

    }

    @Override
    public void setRegionList(boolean success, List<RegionListBean> mDataList, String failMessage, Object failObj) {

    }

    @Override
    public void setOrderDetails(boolean success, OrderBean data, String message, Object failObj) {
        // A failed load keeps the previous data and view unchanged.
        if (success) {
            this.data = data;
            setViewData();
        }
    }


    @Override
    public void setLookingGoodsDetails(boolean success, OrderBean data, String message, Object failObj) {
        // Looking-goods details are rendered exactly like normal order details.
        if (success) {
            this.data = data;
            setViewData();
        }
    }

    private void setViewData() {
        if (data == null) {
            return;
        }
        setViewState();
        binding.tvSender.setText(data.getSender());
        binding.tvStartPhone.setText(data.getStart_phone_hide());
        binding.tvStartAddress.setText(data.getStart());
        binding.tvEndAddress.setText(data.getEnd());
        if (data.getDelivery_type() == 0) {
            binding.tvDeliveryType.setText(getString(R.string.carpooling));
        } else {
            binding.tvDeliveryType.setText(getString(R.string.charter_car));
        }
        if (data.isComment()) {
            binding.btnComment.setText("查看评论");
        } else {
            binding.btnComment.setText("　评价　");
        }

        binding.tvGoodsType.setText(data.getItem_type());
        binding.tvGoodsNumber.setText(data.getGoods_num());
        binding.tvWeight.setText(data.getWeight() + getString(R.string.weight_symbol));
        binding.tvVolume.setText(data.getVolume() + getString(R.string.volume_symbol));
        binding.tvPolicy.setText(data.getPolicy());
        // Joins the service names with the enumeration comma: ["A", "B", "C"] gives "A、B、C". A
        // null list leaves the text null. An empty entry at the start is replaced by the next one
        // rather than leading the text.
        String added_service = null;
        if (data.getAdded_service() != null) {
            for (String added_service_data : data.getAdded_service()) {
                if (TextUtils.isEmpty(added_service)) {
                    added_service = added_service_data;
                } else {
                    added_service += "、" + added_service_data;
                }
            }
        }
        binding.tvAddedService.setText(added_service);
        binding.tvRemark.setText(data.getRemark());

        RoundCornerImageView[] ivArr = new RoundCornerImageView[]{binding.ivPicture1, binding.ivPicture2, binding.ivPicture3};

        // First all three slots are hidden and given gallery click handlers that pass a one-based
        // position. Then the first size() slots are shown and loaded. With no image list the slots
        // keep their current visibility and handlers.
        if (data.getImageurl() != null) {
            for (int i = 0; i < 3; i++) {
                int finalI = i;
                ivArr[i].setVisibility(View.INVISIBLE);
                ivArr[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OrderDetailsActivity.this, GalleryImageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", finalI + 1);
                        bundle.putStringArrayList("data", (ArrayList) data.getImageurl());
                        intent.putExtras(bundle);
                        startActivity(intent);

                    }
                });

            }

            for (int i = 0; i < data.getImageurl().size(); i++) {
                ivArr[i].setVisibility(View.VISIBLE);
                ImageLoadUtils.Load(this, data.getImageurl().get(i), ivArr[i]);
            }
        }

        binding.tvPolicy.setText(data.getPolicy());

        if (data.getDriverInfo() != null) {
            binding.tvDriverName.setText(data.getDriverInfo().getUsername());
            // Vehicle text such as "type/length/model" is shown only for delivery_type 1 orders
            // with a driver; every other case shows "--".
            if (data.getDelivery_type() == 1) {
                binding.tvVehicleInfo.setText(data.getDriverInfo().getVehicle_type() + "/" + data.getDriverInfo().getVehicle_length() + "/" + data.getDriverInfo().getStVehicleModelNumber());
            } else {
                binding.tvVehicleInfo.setText("--");
            }
        } else {
            binding.tvVehicleInfo.setText("--");
        }
        // Each price field is the raw value with the currency sign in front; the coupon reduction
        // is shown as a negative.
        binding.tvFreightPrice.setText("¥" + data.getBase());
        binding.tvInsuredPrice.setText(data.getPolicy());
        binding.tvAddedServicesPrice.setText("¥" + data.getAdded_service_price());
        binding.tvUseCouponPrice.setText("-¥" + data.getCoupon_reduce_price());
        binding.tvPlatformServicePrice.setText("¥" + data.getRebate_price());
        binding.tvPrice.setText("¥" + data.getPrice());
    }

    @Override
    public void setOrderLogisticsSpeed(boolean success, OrderLogisticsSpeedBean logisticsSpeedBean, String message, Object failObj) {

    }

    @Override
    public void setGoodsPremium(boolean success, PremiumBean premiumBean, String message, Object failObj) {

    }

    @Override
    public void setOrderGuide(boolean success, List<FindOrderGiodeBean> findOrderGiodeBeans, String message, Object failObj) {

    }

    @Override
    public void setBannerList(boolean success, List<BannerBean> mDataList, String failMessage, Object failObj) {

    }

    @Override
    public void setBannerDetails(boolean success, BannerBean data, String message, Object failObj) {

    }

    @Override
    public void setArticle(boolean success, ArticleBean data, String message, Object failObj) {

    }

    @Override
    public void acceptOrderResult(boolean success, int retCode, String message, Object failObj) {
        if (success) {
            // The toast depends on whether the order was a bid or a direct accept. data is
            // non-null here because accepting is only possible after the details loaded.
            if (data.getDelivery_type() == 1) {
                showToast("竞价成功");
            } else {
                showToast("接单成功");
            }
            // Switching to userType 2 before the reload makes getData use the normal details
            // endpoint, and setViewState then shows the userType 2 buttons.
            userType = 2;
            setResult(RESULT_OK);
            getData();
        } else {
            // retCode 1 opens driver certification, and retCode 2 opens the deposit payment for
            // this order. The server message is shown for every failure.
            if (retCode == 1) {
                startActivity(new Intent(this, HitnDriverCertificationActivity.class));
            } else if (retCode == 2) {
                PayActivity.startDepositPayActivity(this, data.getUuid(), data.getDelivery_type(), userType);
            }
            showToast(message);
        }
    }

    @Override
    public void setLookingGoods(boolean success, List<OrderBean> mDataList, String failMessage, Object failObj) {

    }

    @Override
    public void setLookingGoodsSearch(boolean success, OrderSearchBean orderSearchBean, String message, Object failObj) {

    }

    @Override
    public void setMessageNum(boolean success, UnreadNumBean unreadNumBean, String message, Object failObj) {

    }

    @Override
    public void submitLocationResult(boolean success, Object retData, String failMessage, Object failObj) {

    }

    @Override
    public void setOrderComment(boolean success, OrderCommentBean orderCommentBean, String message, Object failObj) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child screen that returns RESULT_OK, whatever its request code, passes that result
        // on to this screen's caller and triggers a reload.
        if (resultCode != RESULT_OK) {
            return;
        }
        setResult(RESULT_OK);
        getData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's order and notice replace the ones held before the reload.
        setIntent(intent);
        readExtras();
        getData();
    }

    /**
     * Reads the order and notice of the current intent, for onCreate and onNewIntent.
     */
    private void readExtras() {
        // Without extras, userType and orderId keep their earlier values. From onNewIntent that
        // means the previous order is reloaded.
        if (getIntent().getExtras() != null) {
            userType = getIntent().getExtras().getInt("userType");
            orderId = getIntent().getExtras().getString("orderId");
            noticeBean = getIntent().getParcelableExtra("noticeBean");
            // push_type 1 maps to userType 0 and 2 maps to userType 2; any other push_type keeps
            // the userType from the extras. The order id always comes from the notice, and the
            // notice is marked read with no progress dialog.
            if (noticeBean != null) {
                if (noticeBean.getPush_type() == 1) {
                    userType = 0;
                } else if (noticeBean.getPush_type() == 2) {
                    userType = 2;
                }
                orderId = noticeBean.getUuid();
                mNoticePresenter.actionReadNotice(null, "" + noticeBean.getId());
            }
        }
    }

    @Override
    public void setCouponList(boolean success, BaseListResponse<CouponBean> baseListResponse, String message, Object failObj) {

    }

    @Override
    public void setBondPrice(boolean success, double money, String message, Object failObj) {

    }

    @Override
    public void uploadFileResult(boolean success, String result, String retData, Object failObj) {

    }

    @Override
    public void setCouponNum(boolean success, int retData, String failMessage, Object failObj) {

    }

    @Override
    public void setDriverOrderNum(boolean b, DriverOrderNumBean data, String message, Object failObj) {

    }

    @Override
    public void invoiceApplyResult(boolean success, Object obj, String message, Object failObj) {

    }

    @Override
    public void actionUpdateBasePriceResult(boolean b, Object o, String s, Object failObj) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CarpoolingSearchOrder(EBCarpoolingSearchOrder ebCarpoolingSearchOrder) {
        if (ebCarpoolingSearchOrder == null) {
            return;
        }
        // State 0 closes this screen; other states are ignored.
        if (ebCarpoolingSearchOrder.getState() == 0) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setVechicle(EBSelectCar ebSelectCar) {
        // Passes the chosen vehicle to the bidding dialog; this relies on initDialog having
        // already built it.
        if (ebSelectCar.getVechicleBean() == null) {
            return;
        }
        biddingDialog.setVechicle(ebSelectCar.getVechicleBean());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editOrderGoodsInfo(GoodsInfoBean goodsInfoBean) {
        if (goodsInfoBean == null) {
            return;
        }
        // Only edited goods info is sent. Numbers are turned into strings before calling editOrder
        // with the loaded order's uuid, and actionEditOrderResult handles the answer.
        if (goodsInfoBean.isEdit()) {
            SubmitOrderBean submitOrderBean = new SubmitOrderBean();
            submitOrderBean.setGoods_type("" + goodsInfoBean.getGoods_type());
            submitOrderBean.setGoods_num("" + goodsInfoBean.getGoods_num());
            submitOrderBean.setGoods_weight("" + goodsInfoBean.getGoods_weight());
            submitOrderBean.setGoods_volume("" + goodsInfoBean.getGoods_volume());
            submitOrderBean.setGoods_image(goodsInfoBean.getGoods_image());
            submitOrderBean.setRemark(goodsInfoBean.getRemark());
            submitOrderBean.setPack_type(goodsInfoBean.getPackTypeIds());
            mPresenter.editOrder(mNetRequestPd, data.getUuid(), submitOrderBean);
        }
    }

    @Override
    public void setServiceCharge(boolean success, CostProportionBean data, String message, Object failObj) {
        // Gives the fee proportion to the bidding dialog. The click guard in onClick checks
        // GymooApplication.costProportionCompleteBean, not this value.
        if (success) {
            if (biddingDialog != null) {
                biddingDialog.setProportion(data);
            }
        }
    }
}
