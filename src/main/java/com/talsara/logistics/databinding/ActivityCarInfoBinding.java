/*
 * Holds final references to the btnOk TextView and three RecyclerViews of the activity_car_info
 * layout and provides static inflate and bind entry points. Each entry point passes
 * R.layout.activity_car_info to ViewDataBinding, and ActivityCarInfoBindingImpl fills the fields
 * through the protected constructor.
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

import com.talsara.logistics.R;

public abstract class ActivityCarInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final RecyclerView recyclerViewLength;

  @NonNull
  public final RecyclerView recyclerViewModel;

  @NonNull
  public final RecyclerView recyclerViewUnloadingMode;

  /**
   * Arguments follow alphabetical field order; swapping two RecyclerView arguments would compile
   * but bind the wrong lists.
   */
  protected ActivityCarInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOk, RecyclerView recyclerViewLength, RecyclerView recyclerViewModel,
      RecyclerView recyclerViewUnloadingMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.recyclerViewLength = recyclerViewLength;
    this.recyclerViewModel = recyclerViewModel;
    this.recyclerViewUnloadingMode = recyclerViewUnloadingMode;
  }

  @NonNull
  public static ActivityCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent or only supplies layout params.
    return ViewDataBinding.<ActivityCarInfoBinding>inflateInternal(inflater, R.layout.activity_car_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller must attach the returned root view.
    return ViewDataBinding.<ActivityCarInfoBinding>inflateInternal(inflater, R.layout.activity_car_info, null, false, component);
  }

  public static ActivityCarInfoBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type.
    return (ActivityCarInfoBinding)bind(component, view, R.layout.activity_car_info);
  }
}
