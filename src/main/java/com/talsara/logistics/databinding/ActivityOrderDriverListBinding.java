/*
 * Exposes the confirm button, the list and the refresh container of the order driver list layout
 * as final fields, along with static factories that either inflate
 * R.layout.activity_order_driver_list or wrap an existing root. Inflation and binding both pass
 * through the data binding library, which constructs a concrete subclass and supplies the three
 * views to the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsara.logistics.R;

public abstract class ActivityOrderDriverListBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirmDriver;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The SmartRefreshLayout type comes from an external library, so this field ties the layout to
   * that dependency.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Views arrive in the declared order and are kept in same-named fields; _localFieldCount goes to
   * the parent for observable-field tracking.
   */
  protected ActivityOrderDriverListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirmDriver, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmDriver = btnConfirmDriver;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static ActivityOrderDriverListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and inflates without a parent, so the returned root
    // is not attached to any view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDriverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDriverListBinding>inflateInternal(inflater, R.layout.activity_order_driver_list, null, false, component);
  }

  @NonNull
  public static ActivityOrderDriverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given but attachToRoot is false, the parent only supplies layout parameters and
    // the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDriverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDriverListBinding>inflateInternal(inflater, R.layout.activity_order_driver_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDriverListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDriverListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the cast matches only for views inflated from
    // this layout.
    return (ActivityOrderDriverListBinding)bind(component, view, R.layout.activity_order_driver_list);
  }
}
