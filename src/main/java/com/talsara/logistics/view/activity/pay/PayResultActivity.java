/*
 * Shows the amount that PayActivity just paid and offers two exits. The back button only closes
 * this screen, while the order button opens OrderDetailsActivity with the same orderId and
 * userType and then closes.
 */
package com.talsara.logistics.view.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.talsara.logistics.R;
import com.talsara.logistics.contract.presenter.BasePresenter;
import com.talsara.logistics.databinding.ActivityPayResultBinding;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;
import com.talsara.logistics.view.activity.order.OrderDetailsActivity;

public class PayResultActivity extends BaseMvpActivity implements View.OnClickListener {

    ActivityPayResultBinding binding;
    private String stPrice;
    private String orderId;
    private int userType;


    @Override
    public BasePresenter createPresenter() {
        // No presenter is needed; the screen only displays Intent extras.
        return null;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_result);
        if (getIntent().getExtras() != null) {
            this.stPrice = getIntent().getExtras().getString("stPrice");
            this.orderId = getIntent().getExtras().getString("orderId");
            this.userType = getIntent().getExtras().getInt("userType");
        }
        initTitleBar(" ", getString(R.string.hint_text), null, this);
        init();
        setListener();
    }

    private void setListener() {
        binding.btnGoBackMainPage.setOnClickListener(this);
        binding.btnViewOrder.setOnClickListener(this);
    }

    private void init() {
        // stPrice arrives as the text PayActivity displayed, so only the currency symbol is
        // prefixed. If the extra is missing, string concatenation shows the symbol followed by
        // "null".
        binding.tvPrice.setText(getString(R.string.money_symbol) + stPrice);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_go_back_main_page:
                finish();
                break;
            case R.id.btn_view_order:
                startActivity(new Intent(PayResultActivity.this, OrderDetailsActivity.class)
                .putExtra("userType",userType)
                .putExtra("orderId",orderId));
                // Finishing after the launch means leaving the order details does not return here.
                finish();
                break;

        }
    }
}
