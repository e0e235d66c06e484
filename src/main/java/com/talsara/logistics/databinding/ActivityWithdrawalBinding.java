/*
 * Gives typed access to the eight id-bearing views of activity_withdrawal, two of them EditText
 * inputs and the other six TextViews, and creates bindings through the inflate and bind factories.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and each bind
 * overload ends in the base bind. The overloads without a component take
 * DataBindingUtil.getDefaultComponent. Every field is final and set once by the constructor from
 * views the subclass found by id.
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

/**
 * Typed view holder for R.layout.activity_withdrawal: the bank card choice, the amount with its
 * "all" shortcut, the SMS code for the bound phone and the confirm button. The layout declares no variables.
 */
public abstract class ActivityWithdrawalBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final EditText etCode;

  /**
   * Filled from the view whose id is et_moeny, which takes slot 2 in the Impl's id table.
   */
  @NonNull
  public final EditText etMoeny;

  @NonNull
  public final TextView tvAllWithdrawal;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPhone;

  /**
   * Subclasses pass the views in the alphabetical order of the fields above.
   */
  protected ActivityWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, TextView btnGetCode, EditText etCode, EditText etMoeny,
      TextView tvAllWithdrawal, TextView tvBank, TextView tvMoney, TextView tvPhone) {
    // Passes the local field count through; the withdrawal Impl gives 0 because no observable
    // fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnGetCode = btnGetCode;
    this.etCode = etCode;
    this.etMoeny = etMoeny;
    this.tvAllWithdrawal = tvAllWithdrawal;
    this.tvBank = tvBank;
    this.tvMoney = tvMoney;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, R.layout.activity_withdrawal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root carries no parent layout parameters until the
    // caller adds it.
    return ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, R.layout.activity_withdrawal, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_withdrawal.
   */
  public static ActivityWithdrawalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind is typed as ViewDataBinding.
    return (ActivityWithdrawalBinding)bind(component, view, R.layout.activity_withdrawal);
  }
}
