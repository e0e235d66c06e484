/*
 * Wraps the single RecyclerView of the order guide screen in a binding. A generated subclass
 * passes the view to the protected constructor. Callers get an instance from the static factories:
 * the inflate overloads create the layout, and bind attaches to an existing root. Every overload
 * without a component argument forwards with DataBindingUtil.getDefaultComponent, and the others
 * call the runtime with R.layout.activity_receiving_order_guide.
 */
package com.talsara.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talsara.logistics.R;

/**
 * Typed view holder for R.layout.activity_receiving_order_guide: the list of guide entries. The layout declares no variables.
 */
public abstract class ActivityReceivingOrderGuideBinding extends ViewDataBinding {
  /**
   * This is the only view exposed; the root is reachable through getRoot.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Subclasses pass the views in the alphabetical order of the fields above.
   */
  protected ActivityReceivingOrderGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    // The local field count is 0 for this layout, because it has no observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityReceivingOrderGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceivingOrderGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReceivingOrderGuideBinding>inflateInternal(inflater, R.layout.activity_receiving_order_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReceivingOrderGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceivingOrderGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the detached root keeps no layout_ parameters from a
    // parent.
    return ViewDataBinding.<ActivityReceivingOrderGuideBinding>inflateInternal(inflater, R.layout.activity_receiving_order_guide, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_receiving_order_guide.
   */
  public static ActivityReceivingOrderGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReceivingOrderGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id so that the runtime builds the matching subclass for view.
    return (ActivityReceivingOrderGuideBinding)bind(component, view, R.layout.activity_receiving_order_guide);
  }
}
