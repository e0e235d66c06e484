/*
 * Gives callers typed access to the price text, three payment rows with their check icons, and the
 * pay button. ActivityPayModelBindingImpl reads nine views from slots 1 to 9 and passes them in
 * field-name order, so the argument list does not follow the screen layout. Inflate overloads
 * build a view tree and bind overloads wrap one, both through ViewDataBinding with
 * R.layout.activity_pay_model. A missing component comes from
 * DataBindingUtil.getDefaultComponent().
 */
package com.talsara.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsara.logistics.R;

/**
 * Typed view holder for R.layout.activity_pay_model: the amount, the three payment choices (WeChat,
 * Alipay, balance) with their check marks, and the pay button. The layout declares no variables.
 */
public abstract class ActivityPayModelBinding extends ViewDataBinding {
  /**
   * Comes from slot 4 but is the first argument, because alphabetical order puts btnAliPay ahead
   * of btnWechatPay, which sits at slot 2.
   */
  @NonNull
  public final LinearLayout btnAliPay;

  @NonNull
  public final LinearLayout btnAppPay;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final LinearLayout btnWechatPay;

  @NonNull
  public final ImageView ivAliPay;

  @NonNull
  public final ImageView ivAppPay;

  @NonNull
  public final ImageView ivWechatPay;

  /**
   * Comes from slot 7, between btnAppPay at 6 and ivAppPay at 8 in layout order.
   */
  @NonNull
  public final TextView tvAppPayment;

  @NonNull
  public final TextView tvPrice;

  /**
   * Subclasses pass the views in the alphabetical order of the fields above.
   */
  protected ActivityPayModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnAliPay, LinearLayout btnAppPay, TextView btnPay, LinearLayout btnWechatPay,
      ImageView ivAliPay, ImageView ivAppPay, ImageView ivWechatPay, TextView tvAppPayment,
      TextView tvPrice) {
    // The argument order is btnAliPay, btnAppPay, btnPay, btnWechatPay, then the icons and texts;
    // swapping two same-typed LinearLayouts here would still compile but would bind the wrong
    // rows.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAliPay = btnAliPay;
    this.btnAppPay = btnAppPay;
    this.btnPay = btnPay;
    this.btnWechatPay = btnWechatPay;
    this.ivAliPay = ivAliPay;
    this.ivAppPay = ivAppPay;
    this.ivWechatPay = ivWechatPay;
    this.tvAppPayment = tvAppPayment;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ActivityPayModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot matters only when root is non-null.
    return ViewDataBinding.<ActivityPayModelBinding>inflateInternal(inflater, R.layout.activity_pay_model, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must place the returned root.
    return ViewDataBinding.<ActivityPayModelBinding>inflateInternal(inflater, R.layout.activity_pay_model, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_pay_model.
   */
  public static ActivityPayModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a subclass of this type for
    // R.layout.activity_pay_model.
    return (ActivityPayModelBinding)bind(component, view, R.layout.activity_pay_model);
  }
}
