/*
 * Holds final, typed references to the views of the activity_apply_invoice layout and offers
 * static ways to get a binding for it, either by inflating the layout or by attaching to a view
 * already inflated from it. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_apply_invoice. ActivityApplyInvoiceBindingImpl supplies the views through the
 * protected constructor, and the fields are set once there and never change, so callers may keep
 * them for the binding's life.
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

import com.talsara.logistics.R;
import com.talsara.logistics.view.widget.TitleTextView;

public abstract class ActivityApplyInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView btnItemEnterprise;

  @NonNull
  public final TextView btnItemPersonal;

  /**
   * TitleTextView is a widget from the app's view.widget package; all eight et fields use it.
   */
  @NonNull
  public final TitleTextView etAddress;

  @NonNull
  public final TitleTextView etBankCardId;

  @NonNull
  public final TitleTextView etBankName;

  @NonNull
  public final TitleTextView etCorporateId;

  @NonNull
  public final TitleTextView etCorporateName;

  @NonNull
  public final TitleTextView etEmail;

  @NonNull
  public final TitleTextView etName;

  @NonNull
  public final TitleTextView etPhone;

  @NonNull
  public final LinearLayout mEnterpriseLayout;

  /**
   * Arguments come in alphabetical field order, not layout order; a subclass must pass each view
   * in the matching position or fields will point at the wrong views.
   */
  protected ActivityApplyInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnApply, TextView btnItemEnterprise, TextView btnItemPersonal,
      TitleTextView etAddress, TitleTextView etBankCardId, TitleTextView etBankName,
      TitleTextView etCorporateId, TitleTextView etCorporateName, TitleTextView etEmail,
      TitleTextView etName, TitleTextView etPhone, LinearLayout mEnterpriseLayout) {
    // The base class keeps the component, the root view and the count of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnItemEnterprise = btnItemEnterprise;
    this.btnItemPersonal = btnItemPersonal;
    this.etAddress = etAddress;
    this.etBankCardId = etBankCardId;
    this.etBankName = etBankName;
    this.etCorporateId = etCorporateId;
    this.etCorporateName = etCorporateName;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.mEnterpriseLayout = mEnterpriseLayout;
  }

  @NonNull
  public static ActivityApplyInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params, as with LayoutInflater.
    return ViewDataBinding.<ActivityApplyInvoiceBinding>inflateInternal(inflater, R.layout.activity_apply_invoice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // somewhere.
    return ViewDataBinding.<ActivityApplyInvoiceBinding>inflateInternal(inflater, R.layout.activity_apply_invoice, null, false, component);
  }

  public static ActivityApplyInvoiceBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, e.g. by setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library can build or find the binding for this view; the result
    // is cast to this type.
    return (ActivityApplyInvoiceBinding)bind(component, view, R.layout.activity_apply_invoice);
  }
}
