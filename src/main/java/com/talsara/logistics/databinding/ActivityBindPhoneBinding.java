/*
 * Gives typed, final access to the views of the activity_bind_phone layout: three EditText inputs,
 * TextView and LinearLayout controls, a check ImageView and a CircleImageView. Static inflate
 * overloads create the layout and its binding in one step, while bind attaches to a view already
 * inflated from it, and all of them route through ViewDataBinding with
 * R.layout.activity_bind_phone. ActivityBindPhoneBindingImpl supplies the views through the
 * protected constructor, and the fields never change after that.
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
import com.talsara.logistics.view.widget.CircleImageView;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  /**
   * A LinearLayout, unlike the other btn fields, which are TextViews.
   */
  @NonNull
  public final LinearLayout btnCheckAgreement;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnViewAgreement;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editPhoneNumber;

  @NonNull
  public final EditText editVerificationCode;

  @NonNull
  public final ImageView ivCheckAgreement;

  /**
   * CircleImageView is a widget from the app's view.widget package.
   */
  @NonNull
  public final CircleImageView ivUserHeader;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final LinearLayout topbarLayout;

  /**
   * Views arrive in alphabetical field order; a subclass must keep that order or fields will refer
   * to the wrong views.
   */
  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnCheckAgreement, TextView btnGetCode, TextView btnLogin,
      TextView btnViewAgreement, EditText editPassword, EditText editPhoneNumber,
      EditText editVerificationCode, ImageView ivCheckAgreement, CircleImageView ivUserHeader,
      LinearLayout passwordLayout, LinearLayout topbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckAgreement = btnCheckAgreement;
    this.btnGetCode = btnGetCode;
    this.btnLogin = btnLogin;
    this.btnViewAgreement = btnViewAgreement;
    this.editPassword = editPassword;
    this.editPhoneNumber = editPhoneNumber;
    this.editVerificationCode = editVerificationCode;
    this.ivCheckAgreement = ivCheckAgreement;
    this.ivUserHeader = ivUserHeader;
    this.passwordLayout = passwordLayout;
    this.topbarLayout = topbarLayout;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, root gets the view as a child; otherwise root only provides layout
    // params.
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned root view is not attached anywhere.
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, null, false, component);
  }

  public static ActivityBindPhoneBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from activity_bind_phone.
    return (ActivityBindPhoneBinding)bind(component, view, R.layout.activity_bind_phone);
  }
}
