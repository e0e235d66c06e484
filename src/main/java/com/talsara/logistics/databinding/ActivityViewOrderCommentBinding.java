/*
 * Gives typed access to the eleven id-bearing views of activity_view_order_comment and creates
 * such bindings through the inflate and bind factories. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. Each bind overload ends in the base bind.
 * Every route therefore resolves the same layout and hands back a binding typed as this class. The
 * overloads that take no component get one from DataBindingUtil.getDefaultComponent. The fields
 * are final and set once by the constructor, so a subclass must supply every view when it is
 * built.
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
import com.talsara.logistics.view.widget.CircleImageView;
import com.talsara.logistics.view.widget.RoundCornerImageView;

import per.wsj.library.AndRatingBar;

/**
 * Typed view holder for R.layout.activity_view_order_comment: the driver's card, the stars given,
 * the comment text and its pictures. The layout declares no variables.
 */
public abstract class ActivityViewOrderCommentBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RoundCornerImageView ivPicture0;

  @NonNull
  public final RoundCornerImageView ivPicture1;

  @NonNull
  public final RoundCornerImageView ivPicture2;

  @NonNull
  public final RoundCornerImageView ivPicture3;

  @NonNull
  public final AndRatingBar ratingBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVehicleLength;

  @NonNull
  public final TextView tvVehicleModelNumber;

  @NonNull
  public final TextView tvVehicleType;

  /**
   * Subclasses pass the views in the alphabetical order of the fields above.
   */
  protected ActivityViewOrderCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView ivAvatar, RoundCornerImageView ivPicture0,
      RoundCornerImageView ivPicture1, RoundCornerImageView ivPicture2,
      RoundCornerImageView ivPicture3, AndRatingBar ratingBar, TextView tvContent, TextView tvName,
      TextView tvVehicleLength, TextView tvVehicleModelNumber, TextView tvVehicleType) {
    // _localFieldCount tells the base class how many observable fields the binding tracks; the
    // Impl passes 0 because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivPicture0 = ivPicture0;
    this.ivPicture1 = ivPicture1;
    this.ivPicture2 = ivPicture2;
    this.ivPicture3 = ivPicture3;
    this.ratingBar = ratingBar;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvVehicleLength = tvVehicleLength;
    this.tvVehicleModelNumber = tvVehicleModelNumber;
    this.tvVehicleType = tvVehicleType;
  }

  @NonNull
  public static ActivityViewOrderCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload. When attachToRoot is true the inflated view is
    // added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewOrderCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_view_order_comment through DataBindingUtil, which
    // picks the binding class registered for that layout; the type argument types the result.
    return ViewDataBinding.<ActivityViewOrderCommentBinding>inflateInternal(inflater, R.layout.activity_view_order_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewOrderCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewOrderCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach mean the returned root gets no layout parameters from a
    // parent, so the caller must add it to a container itself.
    return ViewDataBinding.<ActivityViewOrderCommentBinding>inflateInternal(inflater, R.layout.activity_view_order_comment, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_view_order_comment.
   */
  public static ActivityViewOrderCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewOrderCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is typed as ViewDataBinding, so the result is cast to this abstract type.
    return (ActivityViewOrderCommentBinding)bind(component, view, R.layout.activity_view_order_comment);
  }
}
