/*
 * Gives callers typed access to the tab strip and pager of one screen. Every entry point ends in
 * ViewDataBinding: inflateInternal builds a new view tree, bind wraps an existing one, and both
 * receive R.layout.activity_my_order_list. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). ActivityMyOrderListBindingImpl gathers the views into
 * numbered slots and passes them to the constructor, which stores them once in final fields.
 */
package com.talsara.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talsara.logistics.R;

/**
 * Typed view holder for R.layout.activity_my_order_list: the state tabs and the pager of order lists
 * they drive. The layout declares no variables.
 */
public abstract class ActivityMyOrderListBinding extends ViewDataBinding {
  /**
   * Taken from slot 1 of the Impl's binding array.
   */
  @NonNull
  public final TabLayout mTablayout;

  /**
   * Taken from slot 2; neither field is reassigned after construction.
   */
  @NonNull
  public final ViewPager mViewpager;

  /**
   * Subclasses pass the views in the alphabetical order of the fields above.
   */
  protected ActivityMyOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout mTablayout, ViewPager mViewpager) {
    // The Impl passes 0 here because it observes no fields, which matches its onFieldChange
    // returning false.
    super(_bindingComponent, _root, _localFieldCount);
    this.mTablayout = mTablayout;
    this.mViewpager = mViewpager;
  }

  @NonNull
  public static ActivityMyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyOrderListBinding>inflateInternal(inflater, R.layout.activity_my_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent, so the caller must place it, for example with
    // setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityMyOrderListBinding>inflateInternal(inflater, R.layout.activity_my_order_list, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_my_order_list.
   */
  public static ActivityMyOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for view; the cast relies on that
    // binding being a subclass of this class.
    return (ActivityMyOrderListBinding)bind(component, view, R.layout.activity_my_order_list);
  }
}
