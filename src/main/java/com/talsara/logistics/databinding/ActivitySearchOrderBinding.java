/*
 * Gives typed access to the seven views of the goods search filter layout and provides the static
 * inflate and bind entry points that create it. Each inflate overload ends in inflateInternal with
 * R.layout.activity_search_order: the shorter forms fill in the default component, and the
 * inflater-only forms use no parent and no attach. The concrete subclass finds the views by id and
 * passes them to the protected constructor, which keeps each in a public final field for callers
 * to read.
 */
package com.talsara.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talsara.logistics.R;

/**
 * Typed view holder for R.layout.activity_search_order: the departure and destination city groups
 * (hidden for the charter search), the weight and volume choices and the OK button. The layout declares no variables.
 */
public abstract class ActivitySearchOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final LinearLayout endCityLayout;

  @NonNull
  public final RecyclerView recyclerViewDepartureCity;

  @NonNull
  public final RecyclerView recyclerViewDestinationCity;

  /**
   * Volume is slot 6 and weight slot 5, so their argument order is the reverse of their layout
   * order.
   */
  @NonNull
  public final RecyclerView recyclerViewGoodsVolume;

  @NonNull
  public final RecyclerView recyclerViewGoodsWeight;

  /**
   * Slot 1 of the concrete binding's id map, with its departure list in slot 2; endCityLayout and
   * the destination list take slots 3 and 4.
   */
  @NonNull
  public final LinearLayout startCityLayout;

  /**
   * Subclasses pass the views in the alphabetical order of the fields above.
   */
  protected ActivitySearchOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOk, LinearLayout endCityLayout, RecyclerView recyclerViewDepartureCity,
      RecyclerView recyclerViewDestinationCity, RecyclerView recyclerViewGoodsVolume,
      RecyclerView recyclerViewGoodsWeight, LinearLayout startCityLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.endCityLayout = endCityLayout;
    this.recyclerViewDepartureCity = recyclerViewDepartureCity;
    this.recyclerViewDestinationCity = recyclerViewDestinationCity;
    this.recyclerViewGoodsVolume = recyclerViewGoodsVolume;
    this.recyclerViewGoodsWeight = recyclerViewGoodsWeight;
    this.startCityLayout = startCityLayout;
  }

  @NonNull
  public static ActivitySearchOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root view is added to root; otherwise root, if given, only
    // supplies layout params.
    return ViewDataBinding.<ActivitySearchOrderBinding>inflateInternal(inflater, R.layout.activity_search_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchOrderBinding>inflateInternal(inflater, R.layout.activity_search_order, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_search_order.
   */
  public static ActivitySearchOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because this layout id maps to this binding type.
    return (ActivitySearchOrderBinding)bind(component, view, R.layout.activity_search_order);
  }
}
