/*
 * Gives typed access to the seven views of the logistics layout, among them a map view and a step
 * list, and provides the static inflate and bind entry points. Each inflate path ends in
 * inflateInternal with R.layout.activity_view_logistics. The shorter overloads add the default
 * component, and the inflater-only ones add a null parent and no attach. The concrete subclass
 * finds the views by id and passes them to the protected constructor, which keeps each in a public
 * final field for callers to read.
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

import com.amap.api.maps.MapView;
import com.talsara.logistics.R;

/**
 * Typed view holder for R.layout.activity_view_logistics: the route map, the order summary and the
 * step list, which stays hidden until there are steps. The layout declares no variables.
 */
public abstract class ActivityViewLogisticsBinding extends ViewDataBinding {
  /**
   * Slot 6, right before recyclerView in slot 7.
   */
  @NonNull
  public final LinearLayout layoutStep;

  /**
   * Slot 1, the first view found; it is a map library view, not a platform one.
   */
  @NonNull
  public final MapView mMapView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The order number, start city, end city and time views take slots 2 to 5 in that order, unlike
   * their name order here.
   */
  @NonNull
  public final TextView tvEndCity;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvStartCity;

  @NonNull
  public final TextView tvTime;

  /**
   * Subclasses pass the views in the alphabetical order of the fields above.
   */
  protected ActivityViewLogisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutStep, MapView mMapView, RecyclerView recyclerView, TextView tvEndCity,
      TextView tvOrderNumber, TextView tvStartCity, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutStep = layoutStep;
    this.mMapView = mMapView;
    this.recyclerView = recyclerView;
    this.tvEndCity = tvEndCity;
    this.tvOrderNumber = tvOrderNumber;
    this.tvStartCity = tvStartCity;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityViewLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewLogisticsBinding>inflateInternal(inflater, R.layout.activity_view_logistics, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root gets no layout params until it is added to a container.
    return ViewDataBinding.<ActivityViewLogisticsBinding>inflateInternal(inflater, R.layout.activity_view_logistics, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_view_logistics.
   */
  public static ActivityViewLogisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewLogisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding type mapped to this layout id.
    return (ActivityViewLogisticsBinding)bind(component, view, R.layout.activity_view_logistics);
  }
}
