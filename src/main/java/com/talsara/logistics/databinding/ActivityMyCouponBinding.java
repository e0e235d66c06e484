/*
 * Gives typed access to the two tab labels, the indicator beneath them and the coupon pager of
 * activity_my_coupon. The factories pass that layout id to ViewDataBinding, and
 * ActivityMyCouponBindingImpl casts four slots and hands them to the protected constructor.
 * Nothing is observed, so switching tabs, moving the indicator and filling the pager are left to
 * the code holding the binding.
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
import androidx.viewpager.widget.ViewPager;

import com.talsara.logistics.R;

/**
 * Typed view holder for R.layout.activity_my_coupon: two tab labels, the sliding indicator under
 * them and the pager with one coupon list per tab. The layout declares no variables.
 */
public abstract class ActivityMyCouponBinding extends ViewDataBinding {
  /**
   * Declared as plain View because the Impl casts slot 3 only to View; any widget works there, but
   * only View methods are available without a further cast.
   */
  @NonNull
  public final View indicatorView;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final TextView tvDeliverAddress;

  @NonNull
  public final TextView tvReceiveAddress;

  /**
   * Subclasses pass the views in the alphabetical order of the fields above.
   */
  protected ActivityMyCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View indicatorView, ViewPager mViewPager, TextView tvDeliverAddress,
      TextView tvReceiveAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    // Worked order: the Impl passes bindings[3], [4], [1] and [2], so indicatorView is slot 3,
    // mViewPager 4, tvDeliverAddress 1 and tvReceiveAddress 2; swapping the two TextView arguments
    // would still compile but swap the labels.
    this.indicatorView = indicatorView;
    this.mViewPager = mViewPager;
    this.tvDeliverAddress = tvDeliverAddress;
    this.tvReceiveAddress = tvReceiveAddress;
  }

  @NonNull
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCouponBinding>inflateInternal(inflater, R.layout.activity_my_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root gets no parent layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<ActivityMyCouponBinding>inflateInternal(inflater, R.layout.activity_my_coupon, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_my_coupon.
   */
  public static ActivityMyCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for this layout id being a subclass such as
    // ActivityMyCouponBindingImpl.
    return (ActivityMyCouponBinding)bind(component, view, R.layout.activity_my_coupon);
  }
}
