/*
 * Holds one final reference for each of the 33 identified views of R.layout.activity_issue_order,
 * all set once by the protected constructor, and offers static factories that inflate the layout
 * or bind a view already inflated from it. The overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or bind with the layout id and cast the result to this class.
 * The base class holds no data of its own beyond the view fields; the subclass picks which view
 * goes into each parameter.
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
 * Views of activity_issue_order: sender and receiver blocks with their address-book buttons, goods,
 * vehicle and added-service rows, declared value, pay method chips, coupon row, the price bar with
 * the order button, and the success panel shown after the order is placed.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityIssueOrderBinding extends ViewDataBinding {

    /**
     * A LinearLayout, not a TextView, so it has no text of its own; the text of this row is
     * reached through tvAddedValueServices, which follows it directly in layout order.
     */
    @NonNull
    public final LinearLayout btnAddedValueService;
    /**
     * Also a LinearLayout row; tvCouponNumber follows it directly in layout order and carries the
     * row's text.
     */
    @NonNull
    public final LinearLayout btnCoupon;
    /**
     * A TextView that comes after etDeclaredValue and tvDeclaredValueCompany in layout order; the
     * three make up the declared-value row.
     */
    @NonNull
    public final TextView btnDeclaredValue;
    /**
     * Pairs with btnStartAddressBook: the start one closes the sender block, this one closes the
     * receiver block.
     */
    @NonNull
    public final TextView btnEndAddressBook;
    @NonNull
    public final TextView btnGoBack;
    /**
     * A LinearLayout; tvGoodsInfo comes right after it in layout order and holds the goods text.
     */
    @NonNull
    public final LinearLayout btnGoodsInfo;
    @NonNull
    public final TextView btnIssueOrder;
    @NonNull
    public final TextView btnStartAddressBook;
    /**
     * tvVehicleInfo and then carInfoLine follow this layout in layout order.
     */
    @NonNull
    public final LinearLayout carInfoLayout;
    /**
     * Declared as a plain View, so only View methods such as setVisibility are available on it
     * without a cast.
     */
    @NonNull
    public final View carInfoLine;
    @NonNull
    public final LinearLayout deliverAddressLayout;
    /**
     * The only EditText among the fields; every other field is a TextView, a LinearLayout or a
     * plain View.
     */
    @NonNull
    public final EditText etDeclaredValue;
    /**
     * Comes after the whole price bar in layout order, and btnGoBack, the last identified view,
     * follows it.
     */
    @NonNull
    public final LinearLayout orderSuccessLayout;
    /**
     * tvPrice, tvPayType and btnIssueOrder follow this layout in that order.
     */
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final LinearLayout receiveAddressLayout;
    @NonNull
    public final TextView tvAddedValueServices;
    @NonNull
    public final TextView tvAddresseeAddressText;
    @NonNull
    public final TextView tvAddresseeInfo;
    @NonNull
    public final TextView tvAddresseeInfoText;
    @NonNull
    public final TextView tvCouponNumber;
    @NonNull
    public final TextView tvDeclaredValueCompany;
    @NonNull
    public final TextView tvEstimateText;
    @NonNull
    public final TextView tvGoodsInfo;
    @NonNull
    public final TextView tvInputAddresseeInfo;
    @NonNull
    public final TextView tvInputShipperInformation;
    /**
     * tvPayMethodArrival and tvPayMethodNow are two independent TextViews; nothing in the binding
     * links them, so keeping one of the two selected is left to the screen code.
     */
    @NonNull
    public final TextView tvPayMethodArrival;
    @NonNull
    public final TextView tvPayMethodNow;
    @NonNull
    public final TextView tvPayType;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvShipperInformation;
    @NonNull
    public final TextView tvShipperInformationAddress;
    @NonNull
    public final TextView tvShipperInformationText;
    @NonNull
    public final TextView tvVehicleInfo;

    /**
     * Parameters come in the same alphabetical order as the fields. Many share the type TextView
     * or LinearLayout, so two views passed in swapped positions still compile, and the right order
     * is kept only by the caller.
     */
    protected ActivityIssueOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout btnAddedValueService
        , LinearLayout btnCoupon
        , TextView btnDeclaredValue
        , TextView btnEndAddressBook
        , TextView btnGoBack
        , LinearLayout btnGoodsInfo
        , TextView btnIssueOrder
        , TextView btnStartAddressBook
        , LinearLayout carInfoLayout
        , View carInfoLine
        , LinearLayout deliverAddressLayout
        , EditText etDeclaredValue
        , LinearLayout orderSuccessLayout
        , LinearLayout priceLayout
        , LinearLayout receiveAddressLayout
        , TextView tvAddedValueServices
        , TextView tvAddresseeAddressText
        , TextView tvAddresseeInfo
        , TextView tvAddresseeInfoText
        , TextView tvCouponNumber
        , TextView tvDeclaredValueCompany
        , TextView tvEstimateText
        , TextView tvGoodsInfo
        , TextView tvInputAddresseeInfo
        , TextView tvInputShipperInformation
        , TextView tvPayMethodArrival
        , TextView tvPayMethodNow
        , TextView tvPayType
        , TextView tvPrice
        , TextView tvShipperInformation
        , TextView tvShipperInformationAddress
        , TextView tvShipperInformationText
        , TextView tvVehicleInfo
    ) {
        // _localFieldCount is the number of observable fields the base class tracks for change
        // events; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddedValueService = btnAddedValueService;
        this.btnCoupon = btnCoupon;
        this.btnDeclaredValue = btnDeclaredValue;
        this.btnEndAddressBook = btnEndAddressBook;
        this.btnGoBack = btnGoBack;
        this.btnGoodsInfo = btnGoodsInfo;
        this.btnIssueOrder = btnIssueOrder;
        this.btnStartAddressBook = btnStartAddressBook;
        this.carInfoLayout = carInfoLayout;
        this.carInfoLine = carInfoLine;
        this.deliverAddressLayout = deliverAddressLayout;
        this.etDeclaredValue = etDeclaredValue;
        this.orderSuccessLayout = orderSuccessLayout;
        this.priceLayout = priceLayout;
        this.receiveAddressLayout = receiveAddressLayout;
        this.tvAddedValueServices = tvAddedValueServices;
        this.tvAddresseeAddressText = tvAddresseeAddressText;
        this.tvAddresseeInfo = tvAddresseeInfo;
        this.tvAddresseeInfoText = tvAddresseeInfoText;
        this.tvCouponNumber = tvCouponNumber;
        this.tvDeclaredValueCompany = tvDeclaredValueCompany;
        this.tvEstimateText = tvEstimateText;
        this.tvGoodsInfo = tvGoodsInfo;
        this.tvInputAddresseeInfo = tvInputAddresseeInfo;
        this.tvInputShipperInformation = tvInputShipperInformation;
        this.tvPayMethodArrival = tvPayMethodArrival;
        this.tvPayMethodNow = tvPayMethodNow;
        this.tvPayType = tvPayType;
        this.tvPrice = tvPrice;
        this.tvShipperInformation = tvShipperInformation;
        this.tvShipperInformationAddress = tvShipperInformationAddress;
        this.tvShipperInformationText = tvShipperInformationText;
        this.tvVehicleInfo = tvVehicleInfo;
    }

    /**
     * Inflates with no parent and uses the default binding component.
     */
    @NonNull
    public static ActivityIssueOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component may be null when none was set on DataBindingUtil; it is passed on
        // as it is.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityIssueOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the root view is created without parent
        // layout parameters.
        return (ActivityIssueOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_issue_order, null, false, bindingComponent);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; the view is not added.
     */
    @NonNull
    public static ActivityIssueOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityIssueOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding built for
        // R.layout.activity_issue_order is not an instance of this class.
        return (ActivityIssueOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_issue_order, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must be the root of an inflated activity_issue_order layout.
     */
    public static ActivityIssueOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIssueOrderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Same cast rule as the inflate path: the object bound to the view must be an instance of
        // this class.
        return (ActivityIssueOrderBinding)bind(bindingComponent, view, R.layout.activity_issue_order);
    }
}
