/*
 * Holds the five identified views of R.layout.activity_main as final fields, assigned once by the
 * protected constructor. The static factories inflate the layout or bind an inflated one. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated ones, which call ViewDataBinding.inflateInternal or bind with the layout id.
 */
package com.talsara.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsara.logistics.R;
import com.talsara.logistics.view.widget.NoScrollViewPager;

/**
 * Typed view holder for R.layout.activity_main: the page pager of the four main tabs and the four
 * bottom menu items that switch it. The layout declares no variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * btnItem1 to btnItem4 are LinearLayouts, so any icon or label inside them is not reachable
   * through this binding.
   */
  @NonNull
  public final LinearLayout btnItem1;

  @NonNull
  public final LinearLayout btnItem2;

  @NonNull
  public final LinearLayout btnItem3;

  @NonNull
  public final LinearLayout btnItem4;

  /**
   * Typed as the app's own NoScrollViewPager, so callers reach that class's methods without a
   * cast.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Subclasses pass the views in the alphabetical order of the fields above.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnItem1, LinearLayout btnItem2, LinearLayout btnItem3, LinearLayout btnItem4,
      NoScrollViewPager viewPager) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnItem1 = btnItem1;
    this.btnItem2 = btnItem2;
    this.btnItem3 = btnItem3;
    this.btnItem4 = btnItem4;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument replaces a cast expression, but type erasure still leaves a
    // runtime cast to ActivityMainBinding on this return.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false creates the root view without parent layout
    // parameters.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_main.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding for the view is not an instance of this
    // class.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
