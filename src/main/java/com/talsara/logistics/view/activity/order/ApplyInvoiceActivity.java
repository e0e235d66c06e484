/*
 * Collects invoice details for one order, whose id comes from the launching intent's "orderId"
 * extra, and submits them through the order presenter. Two tabs switch the stored type between 1,
 * personal (name and email), and 2, enterprise (company fields in a separate layout plus email).
 * That stored type decides which fields submit checks and copies into the params. A successful
 * apply result shows a toast, returns RESULT_OK to the caller and closes the screen; on failure
 * the form stays open.
 */
package com.talsara.logistics.view.activity.order;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.talsara.logistics.R;
import com.talsara.logistics.bean.AddedServiceBean;
import com.talsara.logistics.bean.CouponBean;
import com.talsara.logistics.bean.GoodsPackingBean;
import com.talsara.logistics.bean.GoodsTypeBean;
import com.talsara.logistics.bean.OrderBean;
import com.talsara.logistics.bean.OrderLogisticsSpeedBean;
import com.talsara.logistics.bean.OrderSearchBean;
import com.talsara.logistics.bean.PremiumBean;
import com.talsara.logistics.bean.PriceForecastBean;
import com.talsara.logistics.bean.params.InvoiceApplyParams;
import com.talsara.logistics.contract.OrderContact;
import com.talsara.logistics.contract.presenter.OrderPresenter;
import com.talsara.logistics.databinding.ActivityApplyInvoiceBinding;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;

import java.util.List;

public class ApplyInvoiceActivity extends BaseMvpActivity<OrderContact.IOrderView, OrderPresenter<OrderContact.IOrderView>> implements OrderContact.IOrderView, View.OnClickListener {
    ActivityApplyInvoiceBinding binding;
    public static final int requestCode = 10016;
    private String orderId;
    /**
     * Starts at 1 without calling switchType, so the tabs keep their layout state until one is
     * tapped.
     */
    private int type = 1;//资质(1个人,2企业)，默认个人

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extras, orderId stays null and submit stops at its order-data prompt.
        if (getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getString("orderId");
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apply_invoice);
        initTitleBar(" ", "发票申请", null, this);
        setListener();

    }

    private void setListener() {
        // All three buttons go through the same onClick, which dispatches by view id.
        binding.btnItemPersonal.setOnClickListener(this::onClick);
        binding.btnItemEnterprise.setOnClickListener(this::onClick);
        binding.btnApply.setOnClickListener(this::onClick);

    }

    @Override
    protected void getData() {

    }

    @Override
    public OrderPresenter<OrderContact.IOrderView> createPresenter() {
        return new OrderPresenter<OrderContact.IOrderView>();
    }

    @Override
    public void onClick(View view) {
        // The base-class handling runs first; ids not listed below fall through with no action.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btnApply:
                submit();
                break;
            case R.id.btnItemPersonal:
                switchType(1);
                break;
            case R.id.btnItemEnterprise:
                switchType(2);
                break;
        }
    }


    private void submit() {
        if (checkNull(orderId, "抱歉，订单数据异常，请您联系客服处理")) {
            return;
        }
        InvoiceApplyParams invoiceApplyParams = new InvoiceApplyParams();
        // The type is sent as the string "1" or "2".
        invoiceApplyParams.setType(type + "");
        invoiceApplyParams.setId(orderId);
        if (type == 1) {
            // Personal needs only name and email. The first empty one shows its prompt and stops
            // the submit.
            if (checkNull(binding.etName.getValue(), "请您填写名称") || checkNull(binding.etEmail.getValue(), "请您填写邮箱信息")) {
                return;
            }
            invoiceApplyParams.setName(binding.etName.getValue());
            invoiceApplyParams.setEmail(binding.etEmail.getValue());
        } else if (type == 2) {
            // Enterprise requires company name, taxpayer id and email. Address, phone, bank name
            // and account number are copied as they are and may be empty.
            if (checkNull(binding.etCorporateName.getValue(), "请您填写单位名称") || checkNull(binding.etCorporateId.getValue(), "请您填写纳税人识别号") || checkNull(binding.etEmail.getValue(), "请您填写邮箱信息")) {
                return;
            }
            invoiceApplyParams.setName(binding.etCorporateName.getValue());
            invoiceApplyParams.setNumber(binding.etCorporateId.getValue());
            invoiceApplyParams.setAddress(binding.etAddress.getValue());
            invoiceApplyParams.setMobile(binding.etPhone.getValue());
            invoiceApplyParams.setBank_name(binding.etBankName.getValue());
            invoiceApplyParams.setBank_card_number(binding.etBankCardId.getValue());
            invoiceApplyParams.setEmail(binding.etEmail.getValue());

        }
        // The outcome arrives later in invoiceApplyResult.
        mPresenter.actionInvoiceApply(mNetRequestPd, invoiceApplyParams);

    }

    /**
     * 切换类型
     *
     * @param type 1个人 2企业
     */
    private void switchType(int type) {
        // Stores the type before changing the views, because submit reads it. The email field is
        // not toggled, since submit uses it for both types.
        this.type = type;
        if (type == 1) {
            binding.btnItemPersonal.setTextColor(ContextCompat.getColor(this, R.color.text_color_white));
            binding.btnItemPersonal.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_gradient_blue));
            binding.btnItemEnterprise.setTextColor(ContextCompat.getColor(this, R.color.common_text_color));
            binding.btnItemEnterprise.setBackground(ContextCompat.getDrawable(this, R.color.gray_d8d8d8));
            binding.etName.setVisibility(View.VISIBLE);
            binding.mEnterpriseLayout.setVisibility(View.GONE);

        } else if (type == 2) {
            binding.btnItemEnterprise.setTextColor(ContextCompat.getColor(this, R.color.text_color_white));
            binding.btnItemEnterprise.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_gradient_blue));
            binding.btnItemPersonal.setTextColor(ContextCompat.getColor(this, R.color.common_text_color));
            binding.btnItemPersonal.setBackground(ContextCompat.getDrawable(this, R.color.gray_d8d8d8));
            binding.etName.setVisibility(View.GONE);
            binding.mEnterpriseLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setOrderList(boolean b, BaseListResponse<OrderBean> baseListResponse, String s, Object o) {

    }

    @Override
    public void setOrderDetails(boolean b, OrderBean orderBean, String s, Object o) {

    }

    @Override
    public void actionSubmitOrderResult(boolean b, Object o, String s, Object o1) {

    }

    @Override
    public void actionEditOrderResult(boolean b, Object o, String s, Object o1) {

    }

    @Override
    public void setLookingGoods(boolean b, List<OrderBean> list, String s, Object o) {

    }

    @Override
    public void setLookingGoodsSearch(boolean b, OrderSearchBean orderSearchBean, String s, Object o) {

    }

    @Override
    public void setLookingGoodsDetails(boolean b, OrderBean orderBean, String s, Object o) {

    }

    @Override
    public void setGoodsTypeList(boolean b, List<GoodsTypeBean> list, String s, Object o) {

    }

    @Override
    public void setGoodsPackingList(boolean b, List<GoodsPackingBean> list, String s, Object o) {

    }

    @Override
    public void setOrderLogisticsSpeed(boolean b, OrderLogisticsSpeedBean orderLogisticsSpeedBean, String s, Object o) {

    }

    @Override
    public void setGoodsPremium(boolean b, PremiumBean premiumBean, String s, Object o) {

    }

    @Override
    public void setCouponList(boolean b, BaseListResponse<CouponBean> baseListResponse, String s, Object o) {

    }

    @Override
    public void setCouponNum(boolean b, int i, String s, Object o) {

    }

    @Override
    public void setAddedServiceList(boolean b, List<AddedServiceBean> list, String s, Object o) {

    }

    @Override
    public void actionPriceForecastResult(boolean b, PriceForecastBean priceForecastBean, String s, Object o) {

    }

    @Override
    public void submitLocationResult(boolean b, Object o, String s, Object o1) {

    }

    @Override
    public void invoiceApplyResult(boolean b, Object o, String s, Object o1) {
        // Only success closes the screen, and RESULT_OK lets the caller know the application went
        // through.
        if (b) {
            showToast("申请成功");
            setResult(RESULT_OK);
            finish();
        }
    }

}
