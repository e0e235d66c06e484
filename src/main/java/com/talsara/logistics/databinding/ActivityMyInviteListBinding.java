/*
 * Gives typed access to the refresh layout and list of activity_my_invite_list. The inflate and
 * bind factories pass that layout id to ViewDataBinding, and ActivityMyInviteListBindingImpl
 * supplies the two views to the protected constructor, which stores them in final fields. The
 * binding observes nothing, so loading, refreshing and the adapter are handled by its holder.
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
 * Typed view holder for R.layout.activity_my_invite_list: the refreshable list of invited friends. The layout declares no variables.
 */
public abstract class ActivityMyInviteListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Slot 1 in the Impl, ahead of recyclerView in slot 2, though the constructor takes recyclerView
   * first because it follows name order.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Subclasses pass the views in the alphabetical order of the fields above.
   */
  protected ActivityMyInviteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    // The Impl passes 0: there are no observed fields, so no field listeners are set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static ActivityMyInviteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyInviteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyInviteListBinding>inflateInternal(inflater, R.layout.activity_my_invite_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyInviteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyInviteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root gets no parent layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<ActivityMyInviteListBinding>inflateInternal(inflater, R.layout.activity_my_invite_list, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_my_invite_list.
   */
  public static ActivityMyInviteListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyInviteListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for this layout id being a subclass such as
    // ActivityMyInviteListBindingImpl.
    return (ActivityMyInviteListBinding)bind(component, view, R.layout.activity_my_invite_list);
  }
}
