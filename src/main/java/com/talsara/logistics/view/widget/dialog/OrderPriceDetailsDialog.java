/*
 * Shows a bottom sheet with an order's forecast price breakdown and the issue-order button, in one
 * of two modes fixed by type. Editing the rebate field pushes the parsed value into the attached
 * IssueOrderActivity and calls its actionPriceForecast. setData then fills the breakdown from a
 * PriceForecastBean, setPayMethod picks the payment text, and setClick wires the issue-order
 * button. Typing has no effect until setIssueOrderActivity has been called.
 */
package com.talsara.logistics.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.talsara.logistics.R;
import com.talsara.logistics.bean.PriceForecastBean;
import com.talsara.logistics.databinding.DialogOrderPriceDetailsBinding;
import com.talsara.logistics.utils.DisplayUtil;
import com.talsara.logistics.view.activity.order.IssueOrderActivity;

public class OrderPriceDetailsDialog extends Dialog {
    DialogOrderPriceDetailsBinding binding;
    IssueOrderActivity issueOrderActivity;

    public void setIssueOrderActivity(IssueOrderActivity issueOrderActivity) {
        this.issueOrderActivity = issueOrderActivity;
    }

    /**
     * Fixed at construction. A value of 0 shows the price layout and the charter-car tip text
     * (kept hidden), and any other value hides the price rows and uses the carpooling texts.
     */
    private int type;

    public OrderPriceDetailsDialog(@NonNull Context context, int type) {
        super(context);
        this.type = type;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_order_price_details, null, false);
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);// 设置透明背景
        window.setWindowAnimations(R.style.dialog_animation);// 添加动画效果
        // Clearing both flags lets the window take focus and work with the input method, so the
        // rebate EditText can receive typing.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The keyboard starts hidden, and when it opens the window resizes to keep its content
        // above it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = DisplayUtil.getScreenHeight(context);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0.5f; // 设置背景灰度
        onWindowAttributesChanged(lp);

        setCanceledOnTouchOutside(true);

        // 添加输入返点的监听
        binding.etRebatePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Without an attached activity, typing only changes the field.
                if (issueOrderActivity == null)    return;
                // Empty or non-numeric text falls back to 0, so clearing the field sends "0.0".
                // For example, typing "12.5" sends "12.5" and "abc" sends "0.0".
                double rebatePrice = 0;
                try {
                    rebatePrice = Double.parseDouble(binding.etRebatePrice.getText().toString());
                } catch (Exception e) {
                }

                issueOrderActivity.setRebatePrice(rebatePrice + "");
                // Called on every character change, so each keystroke triggers a new forecast
                // call.
                issueOrderActivity.actionPriceForecast();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        if (type == 0) {
            binding.tvEstimateText.setText(getContext().getString(R.string.estimate));
            binding.priceLayout.setVisibility(View.VISIBLE);
            binding.tvFinalCostTips.setVisibility(View.GONE);
            binding.tvFinalCostTips.setText(context.getString(R.string.final_cost_tips_charter_car));
        } else {
            binding.layoutPriceDescribe.setVisibility(View.GONE);
            binding.tvEstimateText.setText(getContext().getString(R.string.estimate2));
            binding.priceLayout.setVisibility(View.GONE);
            binding.tvFinalCostTips.setText(context.getString(R.string.final_cost_tips_carpooling));
        }
    }

    public void setClick(View.OnClickListener listener) {
        binding.btnIssueOrder.setOnClickListener(listener);
    }

    /**
     * A null bean leaves every field unchanged. Amounts show the currency symbol string followed
     * by the bean's value, and the coupon amount gets a leading minus, so a coupon price of 5
     * shows "-" + symbol + "5".
     */
    public void setData(PriceForecastBean bean) {
        if (bean == null) return;

        if (type == 0) {
            binding.tvBasePrice.setText(getContext().getString(R.string.money_symbol) + bean.getBase_price());
        } else {
            // In the non-zero mode the base price row shows a hint text instead of an amount.
            binding.tvBasePrice.setText(getContext().getString(R.string.hint_freight_text));
        }

        binding.tvInsuredPrice.setText(getContext().getString(R.string.money_symbol) + bean.getInsured_price());
        binding.tvAddedServicePrice.setText(getContext().getString(R.string.money_symbol) + bean.getAdded_service_price());
        binding.tvCouponPrice.setText("-" + getContext().getString(R.string.money_symbol) + bean.getCoupon_price());


        // The total is filled only for type 0, because the price layout is hidden in the other
        // mode.
        if (type == 0) {
            binding.tvPrice.setText(bean.getTotal_price());
        }
    }

    /**
     * 0 selects the first payment-method text and any other value the second.
     */
    public void setPayMethod(int payMethod) {
        if (payMethod == 0) {
            binding.tvPayType.setText(getContext().getString(R.string.payment_method_now1));
        } else {
            binding.tvPayType.setText(getContext().getString(R.string.payment_method_now2));
        }
    }
}
