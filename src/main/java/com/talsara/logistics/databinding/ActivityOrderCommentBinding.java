/*
 * Gives callers typed access to the nine views of an order rating screen, including two of the
 * app's own widgets and a rating bar from an outside library. The fields are set only in
 * construction, where a subclass passes the views in. The inflate overloads create a new view tree
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing one through
 * ViewDataBinding.bind, both keyed by R.layout.activity_order_comment. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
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
import com.talsara.logistics.view.widget.AddPictureWidget;
import com.talsara.logistics.view.widget.CircleImageView;

import per.wsj.library.AndRatingBar;

/**
 * Typed view holder for R.layout.activity_order_comment: the driver's card, the star rating, the
 * comment text, its pictures and the submit button. The layout declares no variables.
 */
public abstract class ActivityOrderCommentBinding extends ViewDataBinding {
  /**
   * Typed as AddPictureWidget, so callers reach its own methods without a cast.
   */
  @NonNull
  public final AddPictureWidget addPicture;

  @NonNull
  public final TextView btnConfirmDriver;

  /**
   * An EditText, so the entered comment text can be read straight from it.
   */
  @NonNull
  public final EditText etContext;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Typed as AndRatingBar from per.wsj.library, not as the platform RatingBar.
   */
  @NonNull
  public final AndRatingBar ratingBar;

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
  protected ActivityOrderCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddPictureWidget addPicture, TextView btnConfirmDriver, EditText etContext,
      CircleImageView ivAvatar, AndRatingBar ratingBar, TextView tvName, TextView tvVehicleLength,
      TextView tvVehicleModelNumber, TextView tvVehicleType) {
    // The field count comes from the subclass; each view argument goes to the field of the same
    // name.
    super(_bindingComponent, _root, _localFieldCount);
    this.addPicture = addPicture;
    this.btnConfirmDriver = btnConfirmDriver;
    this.etContext = etContext;
    this.ivAvatar = ivAvatar;
    this.ratingBar = ratingBar;
    this.tvName = tvName;
    this.tvVehicleLength = tvVehicleLength;
    this.tvVehicleModelNumber = tvVehicleModelNumber;
    this.tvVehicleType = tvVehicleType;
  }

  @NonNull
  public static ActivityOrderCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated tree is added to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<ActivityOrderCommentBinding>inflateInternal(inflater, R.layout.activity_order_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root comes back detached and the caller must place it.
    return ViewDataBinding.<ActivityOrderCommentBinding>inflateInternal(inflater, R.layout.activity_order_comment, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_order_comment.
   */
  public static ActivityOrderCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a subclass of this type for the given layout id.
    return (ActivityOrderCommentBinding)bind(component, view, R.layout.activity_order_comment);
  }
}
