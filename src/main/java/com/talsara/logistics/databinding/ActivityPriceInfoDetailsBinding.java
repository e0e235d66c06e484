/*
 * Exposes the nine views of the bill details screen as final fields. These are two filter rows,
 * each a LinearLayout with a label and an icon, a SmartRefreshLayout that wraps a RecyclerView,
 * and a plain View. A generated subclass resolves the views and passes them to the protected
 * constructor. Callers get an instance through the static inflate or bind factories, which all end
 * in the data binding runtime with R.layout.activity_price_info_details.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsara.logistics.R;

/**
 * Typed view holder for R.layout.activity_price_info_details: the time and type filters, the
 * refreshable bill list and the dimming view shown under the type popup. The layout declares no variables.
 */
public abstract class ActivityPriceInfoDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnSearchTime;

  @NonNull
  public final LinearLayout btnSearchType;

  @NonNull
  public final ImageView ivSearchTime;

  @NonNull
  public final ImageView ivSearchType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Declared as a plain View, so callers get only View methods, such as setVisibility, unless they
   * cast it.
   */
  @NonNull
  public final View transparentView;

  @NonNull
  public final TextView tvSearchTime;

  @NonNull
  public final TextView tvSearchType;

  /**
   * Subclasses pass the views in the alphabetical order of the fields above.
   */
  protected ActivityPriceInfoDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnSearchTime, LinearLayout btnSearchType,
      ImageView ivSearchTime, ImageView ivSearchType, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout, View transparentView, TextView tvSearchTime,
      TextView tvSearchType) {
    // The local field count tells the base class how many observables it may track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearchTime = btnSearchTime;
    this.btnSearchType = btnSearchType;
    this.ivSearchTime = ivSearchTime;
    this.ivSearchType = ivSearchType;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.transparentView = transparentView;
    this.tvSearchTime = tvSearchTime;
    this.tvSearchType = tvSearchType;
  }

  @NonNull
  public static ActivityPriceInfoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component for the whole process, which is null unless it was set
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPriceInfoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root, yet the binding still refers
    // to the layout's own root view.
    return ViewDataBinding.<ActivityPriceInfoDetailsBinding>inflateInternal(inflater, R.layout.activity_price_info_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPriceInfoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPriceInfoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout_ attributes are not applied until the caller adds the
    // view to a container.
    return ViewDataBinding.<ActivityPriceInfoDetailsBinding>inflateInternal(inflater, R.layout.activity_price_info_details, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_price_info_details.
   */
  public static ActivityPriceInfoDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPriceInfoDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must carry the binding tags that were written into this layout; the runtime uses the
    // layout id to choose the subclass.
    return (ActivityPriceInfoDetailsBinding)bind(component, view, R.layout.activity_price_info_details);
  }
}
