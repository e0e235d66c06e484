/*
 * Gives callers typed access to the amount text and two buttons of a payment result screen. A
 * subclass passes the three views to the protected constructor, which stores each in a final
 * field. The inflate overloads build a new tree through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap an existing root through ViewDataBinding.bind, both keyed by
 * R.layout.activity_pay_result. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.talsara.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsara.logistics.R;

/**
 * Typed view holder for R.layout.activity_pay_result: the amount paid and the two ways on. The layout declares no variables.
 */
public abstract class ActivityPayResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGoBackMainPage;

  @NonNull
  public final TextView btnViewOrder;

  @NonNull
  public final TextView tvPrice;

  /**
   * Subclasses pass the views in the alphabetical order of the fields above.
   */
  protected ActivityPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGoBackMainPage, TextView btnViewOrder, TextView tvPrice) {
    // _localFieldCount comes from the subclass and is handed to ViewDataBinding for its
    // observed-field bookkeeping.
    super(_bindingComponent, _root, _localFieldCount);
    // btnGoBackMainPage and btnViewOrder are both TextViews, so swapping their arguments would
    // still compile but would wire the wrong buttons.
    this.btnGoBackMainPage = btnGoBackMainPage;
    this.btnViewOrder = btnViewOrder;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has an effect only with a non-null root.
    return ViewDataBinding.<ActivityPayResultBinding>inflateInternal(inflater, R.layout.activity_pay_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must place the returned root.
    return ViewDataBinding.<ActivityPayResultBinding>inflateInternal(inflater, R.layout.activity_pay_result, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_pay_result.
   */
  public static ActivityPayResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPayResultBinding)bind(component, view, R.layout.activity_pay_result);
  }
}
