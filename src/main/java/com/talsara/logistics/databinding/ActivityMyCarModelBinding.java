/*
 * Gives typed access to the add button, the swipe-menu list and its refresh layout in
 * activity_my_car_model. The factories pass that layout id to ViewDataBinding, and
 * ActivityMyCarModelBindingImpl hands the three views to the protected constructor in field order.
 * The fields are final and the binding keeps no state, so list contents, swipe menus and the
 * button's click handling are wired by the holder.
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

/**
 * Typed view holder for R.layout.activity_my_car_model: the refreshable, swipe-to-delete list of
 * the driver's vehicles and the add button. The layout declares no variables.
 */
public abstract class ActivityMyCarModelBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAddCarModel;

  /**
   * Typed as SwipeMenuRecyclerView because the Impl casts slot 2 to that class; a plain
   * RecyclerView in the layout would fail that cast at construction.
   */
  @NonNull
  public final SwipeMenuRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Subclasses pass the views in the alphabetical order of the fields above.
   */
  protected ActivityMyCarModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAddCarModel, SwipeMenuRecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // The Impl passes bindings[3], [2] and [1], so btnAddCarModel is slot 3, recyclerView slot 2
    // and smartRefreshLayout slot 1.
    this.btnAddCarModel = btnAddCarModel;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static ActivityMyCarModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCarModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is left
    // without a parent.
    return ViewDataBinding.<ActivityMyCarModelBinding>inflateInternal(inflater, R.layout.activity_my_car_model, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCarModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCarModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCarModelBinding>inflateInternal(inflater, R.layout.activity_my_car_model, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_my_car_model.
   */
  public static ActivityMyCarModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCarModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for this layout id being a subclass such as
    // ActivityMyCarModelBindingImpl.
    return (ActivityMyCarModelBinding)bind(component, view, R.layout.activity_my_car_model);
  }
}
