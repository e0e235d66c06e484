/*
 * Holds the ten views of the register form as final fields. These are the phone, code and two
 * password inputs, the agreement row with its icon and link, and TextViews named btnGetCode,
 * btnRegister and btnLoginNow. A generated subclass sets the fields once through the protected
 * constructor. Every static factory without a component argument forwards with the default
 * component, and the rest delegate to the runtime with R.layout.activity_register.
 */
package com.talsara.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsara.logistics.R;

/**
 * Typed view holder for R.layout.activity_register: phone, SMS code, the password twice, the
 * agreement check and the register and log-in buttons. The layout declares no variables.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * A LinearLayout, not a TextView like the other btn fields; its icon is exposed separately as
   * ivCheckAgreement.
   */
  @NonNull
  public final LinearLayout btnCheckAgreement;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final TextView btnLoginNow;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final TextView btnViewAgreement;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editPassword2;

  @NonNull
  public final EditText editPhoneNumber;

  @NonNull
  public final EditText editVerificationCode;

  @NonNull
  public final ImageView ivCheckAgreement;

  /**
   * Subclasses pass the views in the alphabetical order of the fields above.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnCheckAgreement, TextView btnGetCode, TextView btnLoginNow,
      TextView btnRegister, TextView btnViewAgreement, EditText editPassword,
      EditText editPassword2, EditText editPhoneNumber, EditText editVerificationCode,
      ImageView ivCheckAgreement) {
    // The local field count tells the base class how many observables to track; the subclass here
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckAgreement = btnCheckAgreement;
    this.btnGetCode = btnGetCode;
    this.btnLoginNow = btnLoginNow;
    this.btnRegister = btnRegister;
    this.btnViewAgreement = btnViewAgreement;
    this.editPassword = editPassword;
    this.editPassword2 = editPassword2;
    this.editPhoneNumber = editPhoneNumber;
    this.editVerificationCode = editVerificationCode;
    this.ivCheckAgreement = ivCheckAgreement;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless it was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree joins root, but the binding still refers to the layout's
    // own root view.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root whose layout_ attributes are
    // not yet applied.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_register.
   */
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime reads the binding tags on view and uses the layout id to pick the generated
    // subclass.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
