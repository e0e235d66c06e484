/*
 * A centred bidding dialog in which the user picks a delivery vehicle and enters a price, then
 * submits both to a listener. Picking a vehicle launches a separate car-model screen in select
 * mode. The chosen vehicle must be delivered back through setVechicle, because this dialog does
 * not receive it itself. A service-charge hint is shown from an optional cost-proportion bean,
 * with a fallback text when the bean is absent.
 */
package com.talsara.logistics.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talsara.logistics.R;
import com.talsara.logistics.bean.CostProportionBean;
import com.talsara.logistics.bean.VechicleBean;
import com.talsara.logistics.utils.DisplayUtil;
import com.talsara.logistics.view.activity.look.MyCarModelActivity;

/**
 * @描述: 竞价确认弹窗
 */

public class BiddingDialog extends Dialog {
    private LinearLayout btnSelectCar;
    private EditText etPrice;
    private TextView tvCarType, tvSubmit, tvServiceChargeTips;
    OnBiddingListener listener;
    private VechicleBean vechicleBean;
    private CostProportionBean costProportionBean;

    public interface OnBiddingListener {
        void onBiddingSubmit(VechicleBean bean, String price);
    }

    public BiddingDialog(Context context, CostProportionBean costProportionBean, OnBiddingListener listener) {
        super(context, R.style.transparentFrameWindowStyle);
        this.listener = listener;
        init(context);
        // This runs after init because it writes to the tips view that init looks up.
        setProportion(costProportionBean);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bidding_layout, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // The width leaves a 55dp margin on each side. On a 1080px-wide screen at density 3, that
        // gives 1080 - 2*165 = 750px.
        lp.width = DisplayUtil.getScreenWidth(getContext()) - DisplayUtil.dp2px(getContext(), 55) * 2;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        setCanceledOnTouchOutside(true);
        btnSelectCar = view.findViewById(R.id.btn_select_car);
        tvCarType = view.findViewById(R.id.tv_car_type);
        tvSubmit = view.findViewById(R.id.tv_submit);
        tvServiceChargeTips = view.findViewById(R.id.tvServiceChargeTips);
        etPrice = view.findViewById(R.id.et_price);
        btnSelectCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "isSelect" extra opens the car-model screen in picking mode. Its result is
                // expected to come back via setVechicle.
                Intent intent = new Intent(getContext(), MyCarModelActivity.class);
                intent.putExtra("isSelect", true);
                getContext().startActivity(intent);
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A vehicle is checked before the price, so an empty form only reports the missing
                // vehicle. The price is passed on as raw text, unparsed.
                if (vechicleBean == null) {
                    Toast.makeText(getContext(), "请选择配送车辆", Toast.LENGTH_LONG).show();
                    return;
                }
                String price = etPrice.getText().toString();
                if (TextUtils.isEmpty(price)) {
                    Toast.makeText(getContext(), "请填写您的报价", Toast.LENGTH_LONG).show();
                    return;
                }
                // The dialog is dismissed before the listener runs, so the callback sees it
                // already closed.
                dismiss();
                if (listener != null) {
                    listener.onBiddingSubmit(vechicleBean, price);
                }
            }
        });
    }

    public void setVechicle(VechicleBean vechicleBean) {
        this.vechicleBean = vechicleBean;
        // A null vehicle clears the stored choice but leaves the previous car-type text on screen.
        if (vechicleBean == null) {
            return;
        }
        tvCarType.setText(vechicleBean.getVehicle_type());
    }

    public void setProportion(CostProportionBean bean){
        this.costProportionBean = bean;
        if (costProportionBean == null){
            // A missing bean gets the fallback text, and the label's visibility is left as it was.
            tvServiceChargeTips.setText(getContext().getString(R.string.service_charge_tips2));
        } else {
            if (costProportionBean.isUse()) {
                tvServiceChargeTips.setVisibility(View.VISIBLE);
            } else {
                tvServiceChargeTips.setVisibility(View.GONE);
            }
            // The percentage is appended as text, so a value of 5 is formatted into the tip as
            // "5%". The text is set even when the label is hidden.
            tvServiceChargeTips.setText(getContext().getString(R.string.service_charge_tips, costProportionBean.getValue()+"%"));
        }
    }
}
