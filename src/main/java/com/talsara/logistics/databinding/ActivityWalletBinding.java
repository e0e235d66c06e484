/*
 * Gives typed access to the four id-bearing text views of activity_wallet and builds bindings
 * through the inflate and bind factories. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload reaches the base
 * bind. When the caller gives no component, DataBindingUtil.getDefaultComponent fills it in. The
 * views are final and assigned once in the constructor, in the alphabetical parameter order that
 * the subclass follows.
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

import com.talsara.logistics.R;

/**
 * Typed view holder for R.layout.activity_wallet: the total and withdrawable balances and the
 * withdrawal and bill buttons. The layout declares no variables.
 */
public abstract class ActivityWalletBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPriceInfoDetails;

  @NonNull
  public final TextView btnWithdrawalOfBalance;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Subclasses pass the views in the alphabetical order of the fields above.
   */
  protected ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPriceInfoDetails, TextView btnWithdrawalOfBalance, TextView tvMoney,
      TextView tvTotalMoney) {
    // The subclass supplies the local field count; the wallet Impl passes 0 because this layout
    // tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPriceInfoDetails = btnPriceInfoDetails;
    this.btnWithdrawalOfBalance = btnWithdrawalOfBalance;
    this.tvMoney = tvMoney;
    this.tvTotalMoney = tvTotalMoney;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only lends
    // layout parameters and the view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_wallet.
   */
  public static ActivityWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, hence the cast to this class.
    return (ActivityWalletBinding)bind(component, view, R.layout.activity_wallet);
  }
}
