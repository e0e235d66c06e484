/*
 * Gives typed access to the search entry, map and place list of activity_map_address. The static
 * inflate and bind factories hand that layout id to ViewDataBinding, and
 * ActivityMapAddressBindingImpl fills the three public fields through the protected constructor,
 * after which they never change. The binding observes no data and holds no state of its own, so
 * callers set adapters and listeners on the fields themselves.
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

import com.amap.api.maps.MapView;
import com.talsara.logistics.R;

/**
 * Typed view holder for R.layout.activity_map_address: a search entry, the map and the list of
 * places around the map centre. The layout declares no variables.
 */
public abstract class ActivityMapAddressBinding extends ViewDataBinding {
  /**
   * Set once from slot 2. The Impl casts that slot to MapView, so the mMapView id must name a
   * MapView in the layout or construction throws ClassCastException.
   */
  @NonNull
  public final MapView mMapView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSearch;

  /**
   * Subclasses pass the views in the alphabetical order of the fields above.
   */
  protected ActivityMapAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView mMapView, RecyclerView recyclerView, TextView tvSearch) {
    // The Impl passes 0 for the local field count because the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    // The Impl passes bindings[2], [3] and [1] here, so mMapView is slot 2, recyclerView slot 3
    // and tvSearch slot 1.
    this.mMapView = mMapView;
    this.recyclerView = recyclerView;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivityMapAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is left
    // without a parent.
    return ViewDataBinding.<ActivityMapAddressBinding>inflateInternal(inflater, R.layout.activity_map_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMapAddressBinding>inflateInternal(inflater, R.layout.activity_map_address, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_map_address.
   */
  public static ActivityMapAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for this layout id being a subclass such as
    // ActivityMapAddressBindingImpl.
    return (ActivityMapAddressBinding)bind(component, view, R.layout.activity_map_address);
  }
}
