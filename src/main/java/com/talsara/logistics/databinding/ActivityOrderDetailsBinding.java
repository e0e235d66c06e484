/*
 * Declares typed, final references to every identified view of the order details layout and the
 * static entry points that produce them. A caller either inflates R.layout.activity_order_details
 * through one of the inflate overloads or wraps an already inflated root with bind. Both routes go
 * through the data binding library, which builds the concrete subclass and passes each view into
 * the protected constructor. The fields never change for the life of the binding, so callers reach
 * views through them instead of looking them up by id. The class declares no data variables, only
 * views.
 */
package com.talsara.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsara.logistics.R;
import com.talsara.logistics.view.widget.GridEnclosureView;
import com.talsara.logistics.view.widget.RoundCornerImageView;
import com.talsara.logistics.view.widget.SquareLayout;

public abstract class ActivityOrderDetailsBinding extends ViewDataBinding {
  /**
   * Typed as SquareLayout rather than TextView, so code that sets text or casts this control must
   * use the container type; btnEditOrder below is likewise a LinearLayout, not a TextView.
   */
  @NonNull
  public final SquareLayout btnAdd;

  @NonNull
  public final TextView btnBehalfPay;

  @NonNull
  public final TextView btnCancelOrder;

  @NonNull
  public final TextView btnComment;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnConfirmPay;

  @NonNull
  public final TextView btnConfirmTo;

  @NonNull
  public final TextView btnContactCustomer;

  @NonNull
  public final TextView btnContactCustomerService;

  @NonNull
  public final TextView btnContactDriver;

  @NonNull
  public final TextView btnDriverList;

  @NonNull
  public final LinearLayout btnEditOrder;

  @NonNull
  public final TextView btnNavigation1;

  @NonNull
  public final TextView btnNavigation2;

  @NonNull
  public final TextView btnReDriver;

  @NonNull
  public final TextView btnReMoney;

  @NonNull
  public final TextView btnReceivingOrders;

  @NonNull
  public final TextView btnResult;

  @NonNull
  public final TextView btnSubmitError;

  @NonNull
  public final TextView btnViewLogistics;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout deliverAddressLayout;

  @NonNull
  public final LinearLayout electronicSignatureLayout;

  /**
   * The signature and receipt pictures are GridEnclosureView fields, each declared beside a
   * LinearLayout field with the same prefix.
   */
  @NonNull
  public final GridEnclosureView electronicSignaturePicture;

  /**
   * The three numbered SquareLayout fields and the three numbered RoundCornerImageView fields are
   * separate views, each looked up from its own id.
   */
  @NonNull
  public final SquareLayout ivLayout1;

  @NonNull
  public final SquareLayout ivLayout2;

  @NonNull
  public final SquareLayout ivLayout3;

  @NonNull
  public final RoundCornerImageView ivPicture1;

  @NonNull
  public final RoundCornerImageView ivPicture2;

  @NonNull
  public final RoundCornerImageView ivPicture3;

  @NonNull
  public final LinearLayout logisticsReceiptLayout;

  @NonNull
  public final GridEnclosureView logisticsReceiptPicture;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View mStatusBarContent;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final LinearLayout receiveAddressLayout;

  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvAddedService;

  @NonNull
  public final TextView tvAddedServicesPrice;

  @NonNull
  public final TextView tvDeliveryType;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvFreightPrice;

  @NonNull
  public final TextView tvGoodsNumber;

  @NonNull
  public final TextView tvGoodsType;

  @NonNull
  public final TextView tvInsuredPrice;

  @NonNull
  public final TextView tvInvoiceStatus;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvPlatformServicePrice;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvStartPhone;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseCouponPrice;

  @NonNull
  public final TextView tvVehicleInfo;

  @NonNull
  public final TextView tvViewContract;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvWeight;

  /**
   * Each parameter is stored unchanged in the field of the same name. The subclass must pass views
   * in exactly this order, because many neighbouring parameters share the TextView type and a swap
   * would still compile but wire the wrong view. _localFieldCount tells the parent how many
   * observable fields to track.
   */
  protected ActivityOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareLayout btnAdd, TextView btnBehalfPay, TextView btnCancelOrder, TextView btnComment,
      TextView btnConfirm, TextView btnConfirmPay, TextView btnConfirmTo,
      TextView btnContactCustomer, TextView btnContactCustomerService, TextView btnContactDriver,
      TextView btnDriverList, LinearLayout btnEditOrder, TextView btnNavigation1,
      TextView btnNavigation2, TextView btnReDriver, TextView btnReMoney,
      TextView btnReceivingOrders, TextView btnResult, TextView btnSubmitError,
      TextView btnViewLogistics, LinearLayout buttonLayout, LinearLayout deliverAddressLayout,
      LinearLayout electronicSignatureLayout, GridEnclosureView electronicSignaturePicture,
      SquareLayout ivLayout1, SquareLayout ivLayout2, SquareLayout ivLayout3,
      RoundCornerImageView ivPicture1, RoundCornerImageView ivPicture2,
      RoundCornerImageView ivPicture3, LinearLayout logisticsReceiptLayout,
      GridEnclosureView logisticsReceiptPicture, View mStatusBarContent, LinearLayout otherLayout,
      LinearLayout receiveAddressLayout, LinearLayout stateLayout, RelativeLayout titleBar,
      TextView tvAddedService, TextView tvAddedServicesPrice, TextView tvDeliveryType,
      TextView tvDriverName, TextView tvEndAddress, TextView tvFreightPrice,
      TextView tvGoodsNumber, TextView tvGoodsType, TextView tvInsuredPrice,
      TextView tvInvoiceStatus, TextView tvLeft, TextView tvPlatformServicePrice,
      TextView tvPolicy, TextView tvPrice, TextView tvRemark, TextView tvSender,
      TextView tvStartAddress, TextView tvStartPhone, TextView tvState, TextView tvTitle,
      TextView tvUseCouponPrice, TextView tvVehicleInfo, TextView tvViewContract, TextView tvVolume,
      TextView tvWeight) {
    // The parent constructor must run first, since it records the component and root before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnBehalfPay = btnBehalfPay;
    this.btnCancelOrder = btnCancelOrder;
    this.btnComment = btnComment;
    this.btnConfirm = btnConfirm;
    this.btnConfirmPay = btnConfirmPay;
    this.btnConfirmTo = btnConfirmTo;
    this.btnContactCustomer = btnContactCustomer;
    this.btnContactCustomerService = btnContactCustomerService;
    this.btnContactDriver = btnContactDriver;
    this.btnDriverList = btnDriverList;
    this.btnEditOrder = btnEditOrder;
    this.btnNavigation1 = btnNavigation1;
    this.btnNavigation2 = btnNavigation2;
    this.btnReDriver = btnReDriver;
    this.btnReMoney = btnReMoney;
    this.btnReceivingOrders = btnReceivingOrders;
    this.btnResult = btnResult;
    this.btnSubmitError = btnSubmitError;
    this.btnViewLogistics = btnViewLogistics;
    this.buttonLayout = buttonLayout;
    this.deliverAddressLayout = deliverAddressLayout;
    this.electronicSignatureLayout = electronicSignatureLayout;
    this.electronicSignaturePicture = electronicSignaturePicture;
    this.ivLayout1 = ivLayout1;
    this.ivLayout2 = ivLayout2;
    this.ivLayout3 = ivLayout3;
    this.ivPicture1 = ivPicture1;
    this.ivPicture2 = ivPicture2;
    this.ivPicture3 = ivPicture3;
    this.logisticsReceiptLayout = logisticsReceiptLayout;
    this.logisticsReceiptPicture = logisticsReceiptPicture;
    this.mStatusBarContent = mStatusBarContent;
    this.otherLayout = otherLayout;
    this.receiveAddressLayout = receiveAddressLayout;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvAddedService = tvAddedService;
    this.tvAddedServicesPrice = tvAddedServicesPrice;
    this.tvDeliveryType = tvDeliveryType;
    this.tvDriverName = tvDriverName;
    this.tvEndAddress = tvEndAddress;
    this.tvFreightPrice = tvFreightPrice;
    this.tvGoodsNumber = tvGoodsNumber;
    this.tvGoodsType = tvGoodsType;
    this.tvInsuredPrice = tvInsuredPrice;
    this.tvInvoiceStatus = tvInvoiceStatus;
    this.tvLeft = tvLeft;
    this.tvPlatformServicePrice = tvPlatformServicePrice;
    this.tvPolicy = tvPolicy;
    this.tvPrice = tvPrice;
    this.tvRemark = tvRemark;
    this.tvSender = tvSender;
    this.tvStartAddress = tvStartAddress;
    this.tvStartPhone = tvStartPhone;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.tvUseCouponPrice = tvUseCouponPrice;
    this.tvVehicleInfo = tvVehicleInfo;
    this.tvViewContract = tvViewContract;
    this.tvVolume = tvVolume;
    this.tvWeight = tvWeight;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout without adding it anywhere, so the
    // caller must place the binding's root into a view tree itself.
    return ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_order_details, null, false, component);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Per LayoutInflater rules, attachToRoot only matters when root is non-null; with a parent and
    // false, the parent supplies layout parameters but the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in inflateInternal with this layout resource, so the layout id
    // appears only in these two calls and in bind below.
    return ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_order_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of inflating a new
    // hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by R.layout.activity_order_details; a view
    // inflated from another layout will not produce this type.
    return (ActivityOrderDetailsBinding)bind(component, view, R.layout.activity_order_details);
  }
}
