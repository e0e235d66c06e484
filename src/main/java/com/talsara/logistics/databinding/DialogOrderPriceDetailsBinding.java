/*
 * Declares the twelve views that a binding of dialog_order_price_details exposes, and the static
 * factories that build one. The inflate overloads route through ViewDataBinding.inflateInternal
 * with this layout's id, and the ones without a component use DataBindingUtil's default. bind
 * wraps a view already inflated from that layout. A concrete subclass collects the views from the
 * inflated tree and hands them to the protected constructor. The constructor stores each in a
 * public final field that screen code can read and write.
 */
package com.talsara.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsara.logistics.R;

/**
 * Views of the order price sheet: the fee rows, the rebate field, the payment text, the price
 * note and tips, and the bottom bar with the estimate, the total and the issue button.
 */
public abstract class DialogOrderPriceDetailsBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnIssueOrder;
    /**
     * The only EditText here, so unlike the TextViews its text can change through user input.
     */
    @NonNull
    public final EditText etRebatePrice;
    @NonNull
    public final LinearLayout layoutPriceDescribe;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final TextView tvAddedServicePrice;
    @NonNull
    public final TextView tvBasePrice;
    @NonNull
    public final TextView tvCouponPrice;
    @NonNull
    public final TextView tvEstimateText;
    @NonNull
    public final TextView tvFinalCostTips;
    @NonNull
    public final TextView tvInsuredPrice;
    @NonNull
    public final TextView tvPayType;
    @NonNull
    public final TextView tvPrice;

    /**
     * Parameters run in field-name order, and a subclass must pass the views in that order. Nine
     * are TextViews and two are LinearLayouts, so a swap within one type compiles but puts a view
     * in the wrong field.
     */
    protected DialogOrderPriceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnIssueOrder
        , EditText etRebatePrice
        , LinearLayout layoutPriceDescribe
        , LinearLayout priceLayout
        , TextView tvAddedServicePrice
        , TextView tvBasePrice
        , TextView tvCouponPrice
        , TextView tvEstimateText
        , TextView tvFinalCostTips
        , TextView tvInsuredPrice
        , TextView tvPayType
        , TextView tvPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnIssueOrder = btnIssueOrder;
        this.etRebatePrice = etRebatePrice;
        this.layoutPriceDescribe = layoutPriceDescribe;
        this.priceLayout = priceLayout;
        this.tvAddedServicePrice = tvAddedServicePrice;
        this.tvBasePrice = tvBasePrice;
        this.tvCouponPrice = tvCouponPrice;
        this.tvEstimateText = tvEstimateText;
        this.tvFinalCostTips = tvFinalCostTips;
        this.tvInsuredPrice = tvInsuredPrice;
        this.tvPayType = tvPayType;
        this.tvPrice = tvPrice;
    }

    @NonNull
    public static DialogOrderPriceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogOrderPriceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the root comes back detached for the caller to
        // place.
        return (DialogOrderPriceDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_order_price_details, null, false, bindingComponent);
    }

    @NonNull
    public static DialogOrderPriceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogOrderPriceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the root is also added to the given parent.
        return (DialogOrderPriceDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_order_price_details, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must be the root of an inflated dialog_order_price_details layout.
     * The binding is returned cast to this class.
     */
    public static DialogOrderPriceDetailsBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, which is null unless the app has set one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogOrderPriceDetailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if the view was inflated from dialog_order_price_details.
        return (DialogOrderPriceDetailsBinding)bind(bindingComponent, view, R.layout.dialog_order_price_details);
    }
}
