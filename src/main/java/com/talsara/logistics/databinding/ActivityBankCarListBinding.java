/*
 * Exposes the SwipeMenuRecyclerView, SmartRefreshLayout and TextView of the activity_bank_car_list
 * layout as final fields, and offers static inflate and bind entry points for that layout. Every
 * entry point ends in ViewDataBinding with R.layout.activity_bank_car_list, and
 * ActivityBankCarListBindingImpl then fills the fields through the protected constructor.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsara.logistics.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public abstract class ActivityBankCarListBinding extends ViewDataBinding {
  @NonNull
  public final SwipeMenuRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvAddBankCar;

  /**
   * Views come in alphabetical field order; a subclass passing them in another order would leave
   * fields pointing at the wrong views.
   */
  protected ActivityBankCarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeMenuRecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      TextView tvAddBankCar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAddBankCar = tvAddBankCar;
  }

  @NonNull
  public static ActivityBankCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBankCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout params and does not get the view as a
    // child.
    return ViewDataBinding.<ActivityBankCarListBinding>inflateInternal(inflater, R.layout.activity_bank_car_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBankCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBankCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<ActivityBankCarListBinding>inflateInternal(inflater, R.layout.activity_bank_car_list, null, false, component);
  }

  public static ActivityBankCarListBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankCarListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library build or find the binding for the view; the result is cast to
    // this type.
    return (ActivityBankCarListBinding)bind(component, view, R.layout.activity_bank_car_list);
  }
}
