/*
 * Gives typed access to the refresh layout and list of activity_message_center_list. The inflate
 * and bind factories pass that layout id to ViewDataBinding, and
 * ActivityMessageCenterListBindingImpl finds the two views by id and hands them to the protected
 * constructor, which stores them in final fields. No data is observed, so refresh handling and the
 * adapter are set up by the code that holds the binding.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsara.logistics.R;

/**
 * Typed view holder for R.layout.activity_message_center_list: a refresh layout around one list.
 * The message centre and the order and system notice lists share it.
 */
public abstract class ActivityMessageCenterListBinding extends ViewDataBinding {
  /**
   * The Impl casts slot 2 to RecyclerView, so the recycler_view id must name a RecyclerView in
   * this layout or construction throws ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Fields come in name order, as the Impl passes them:
   * recyclerView slot 2, smartRefreshLayout slot 1.
   */
  protected ActivityMessageCenterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout) {
    // Always 0 from the Impl: the layout observes no fields, so no field listeners are created.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static ActivityMessageCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageCenterListBinding>inflateInternal(inflater, R.layout.activity_message_center_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageCenterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root gets no parent layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<ActivityMessageCenterListBinding>inflateInternal(inflater, R.layout.activity_message_center_list, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_message_center_list.
   */
  public static ActivityMessageCenterListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageCenterListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for this layout id being a subclass such as
    // ActivityMessageCenterListBindingImpl.
    return (ActivityMessageCenterListBinding)bind(component, view, R.layout.activity_message_center_list);
  }
}
