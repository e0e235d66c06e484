/*
 * Gives callers typed access to the text field, picture grid and confirm button of an order
 * exception form. ActivityOrderSubmitErrorBindingImpl passes the views in alphabetical order, so
 * btnOk comes from slot 3 even though it is the first argument. The inflate and bind overloads all
 * end in ViewDataBinding with R.layout.activity_order_submit_error. Those without a component take
 * DataBindingUtil.getDefaultComponent().
 */
package com.talsara.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsara.logistics.R;
import com.talsara.logistics.view.widget.GridEnclosureView;

/**
 * Typed view holder for R.layout.activity_order_submit_error: the exception description, its
 * picture grid and the submit button. The layout declares no variables.
 */
public abstract class ActivityOrderSubmitErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOk;

  /**
   * Taken from slot 1.
   */
  @NonNull
  public final EditText etContent;

  /**
   * A GridEnclosureView from slot 2; callers use its own methods to work with the pictures.
   */
  @NonNull
  public final GridEnclosureView picture;

  /**
   * Subclasses pass the views in the alphabetical order of the fields above.
   */
  protected ActivityOrderSubmitErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnOk, EditText etContent, GridEnclosureView picture) {
    // The Impl passes 0 local fields, since it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.etContent = etContent;
    this.picture = picture;
  }

  @NonNull
  public static ActivityOrderSubmitErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderSubmitErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when root is non-null; otherwise the root view is returned
    // unattached.
    return ViewDataBinding.<ActivityOrderSubmitErrorBinding>inflateInternal(inflater, R.layout.activity_order_submit_error, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderSubmitErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderSubmitErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderSubmitErrorBinding>inflateInternal(inflater, R.layout.activity_order_submit_error, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_order_submit_error.
   */
  public static ActivityOrderSubmitErrorBinding bind(@NonNull View view) {
    // Uses the default component, which may be null if none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderSubmitErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderSubmitErrorBinding)bind(component, view, R.layout.activity_order_submit_error);
  }
}
